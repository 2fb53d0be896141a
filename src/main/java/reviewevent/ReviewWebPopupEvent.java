package reviewevent;

/**
 * Asks the detail screen to open the review web popup.
 */
public class ReviewWebPopupEvent {
}
