package reviewevent;

/**
 * Asks the detail screen to open the review list popup.
 */
public class ReviewListPopupEvent {
}
