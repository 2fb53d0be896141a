package app.model;

/** EventBus event carrying the URL of a video popup page, which the current screen opens (BaseActivity.onPrdPopupEvent). */
public class TextHolder {
    private final String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
