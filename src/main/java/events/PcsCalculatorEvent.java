package events;

/**
 * Whether the PCS price calculator applies to the options chosen in the option box.
 */
public class PcsCalculatorEvent {
    public final boolean enabled;

    public PcsCalculatorEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
