package reviewevent;

/**
 * Asks the review filter dialog to clear its product option choices.
 */
public class ResetPrdOptionEvent {
}
