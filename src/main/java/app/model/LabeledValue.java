package app.model;

/** EventBus event carrying a message that the current screen shows in an alert. */
public class LabeledValue {
    public final String label;

    public LabeledValue(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
