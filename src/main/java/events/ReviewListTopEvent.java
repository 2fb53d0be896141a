package events;

/**
 * Asks the detail screen to scroll the review header under the review filter tab.
 */
public class ReviewListTopEvent {
}
