package app.model;

/** EventBus event that the hidden web view posts when it is ready; on tells whether it finished loading. */
public class ToggleState {
    public final boolean on;

    public ToggleState() {
        this(false);
    }

    public ToggleState(boolean on) {
        this.on = on;
    }

    public boolean isOn() {
        return on;
    }
}
