package app.link;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks the current screen to open a url: in an outside app (external) or in the app (a sub web page,
 * started with request code 1001 when target is -1, 1003 otherwise).
 */
public class UrlEvent extends LinkEvent {
    /** Screen open type code that opens the link outside the app. */
    public static final String OPEN_TYPE_EXTERNAL = "02";

    public int target = -1;
    private final boolean external;

    public UrlEvent(String url) {
        this(url, false);
    }

    public UrlEvent(String url, boolean external) {
        super(url);
        this.external = external;
    }

    public UrlEvent(String url, boolean external, int target) {
        this(url, external);
        this.target = target;
    }

    public boolean isExternal() {
        return external;
    }

    public int getMode() {
        return target;
    }

    public int getRequestcode() {
        return target;
    }

    public void setRequestCode(int requestCode) {
        target = requestCode;
    }

    /** Posts the url as a UrlEvent; open type "02" opens it outside the app. */
    public static void openLink(String scrnOpenTpCd, String url) {
        EventBus.getDefault().post(new UrlEvent(url, OPEN_TYPE_EXTERNAL.equals(scrnOpenTpCd)));
    }

    public static void openUrl(String scrnOpenTpCd, String url) {
        openLink(scrnOpenTpCd, url);
    }

    public static void handle(String scrnOpenTpCd, String url) {
        openLink(scrnOpenTpCd, url);
    }
}
