package app.event;

/**
 * The title of the SNS video just played, for the analytics event.
 */
public class SnsVideoTitleEvent {
    public final String videoTitle;

    public SnsVideoTitleEvent(String videoTitle) {
        this.videoTitle = videoTitle;
    }
}
