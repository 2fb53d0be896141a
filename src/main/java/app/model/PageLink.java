package app.model;

import android.text.TextUtils;

/**
 * EventBus event asking the current screen to show a web popup of a url with a title. valid marks a popup
 * that may open at once, even before the main screen is ready for popups.
 */
public class PageLink {
    private final String url;
    private final String title;
    private final boolean valid;

    public PageLink(String url) {
        this(url, "", false);
    }

    public PageLink(String url, String title) {
        this(url, title, false);
    }

    public PageLink(String url, String title, boolean valid) {
        this.url = url;
        this.title = title == null ? "" : title;
        this.valid = valid;
    }

    public String getUrl() {
        return url;
    }

    public String getPopupUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getPopupTitle() {
        return title;
    }

    /** True when there is a url to open. */
    public boolean isLinkable() {
        return !TextUtils.isEmpty(url);
    }

    public boolean isValid() {
        return valid;
    }
}
