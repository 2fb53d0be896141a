package app.link;

/**
 * Base of the link events posted on the EventBus (BaseActivity.onLinkEvent opens them): an optional url,
 * a type (e.g. a request code) and the rccode tracking value that DefineUrl appends to links.
 */
public class LinkEvent {
    private String url;
    private int type;
    private String rccode;

    public LinkEvent() {
    }

    public LinkEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRccode() {
        return rccode;
    }

    public void setRccode(String rccode) {
        this.rccode = rccode;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{url=" + url + ", type=" + type + ", rccode=" + rccode + "}";
    }
}
