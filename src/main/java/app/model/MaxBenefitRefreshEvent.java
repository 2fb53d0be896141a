package app.model;

/**
 * Posted on the event bus when a web popup asks the native screens to reload the maximum benefit
 * of the product. Marker event with no payload.
 */
public class MaxBenefitRefreshEvent {

    public MaxBenefitRefreshEvent() {
    }
}
