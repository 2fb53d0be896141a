package appevent;

/**
 * Asks the screen to open url in a web popup.
 */
public class PopupUrlEvent {
    public final String url;

    public PopupUrlEvent(String url) {
        this.url = url;
    }
}
