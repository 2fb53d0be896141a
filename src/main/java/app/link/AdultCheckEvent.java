package app.link;

/**
 * Asks the current screen to run the adult check for a product url. code is the adult certification code
 * of the product; extra is the entry path ("from", e.g. "cart") passed to the check screen.
 */
public class AdultCheckEvent extends LinkEvent {
    public final int code;
    public String extra;

    public AdultCheckEvent(int code, String url) {
        super(url);
        this.code = code;
    }

    public AdultCheckEvent(int code, String url, String extra) {
        this(code, url);
        this.extra = extra;
    }

    public int getCode() {
        return code;
    }

    public static AdultCheckEvent create(int code) {
        return new AdultCheckEvent(code, null);
    }

    public static AdultCheckEvent createWithUrl(int code, String url) {
        return new AdultCheckEvent(code, url);
    }
}
