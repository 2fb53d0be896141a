package app.model;

/** EventBus event that the hidden web view posts when the page reports the login (setLogin); on is true then. */
public class FlagState {
    public final boolean on;

    public FlagState(boolean on) {
        this.on = on;
    }

    public boolean isOn() {
        return on;
    }
}
