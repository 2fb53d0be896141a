package reviewevent;

/**
 * The second review option was chosen.
 */
public class ReviewOption2Event {
}
