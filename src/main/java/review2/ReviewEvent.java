package review2;

/**
 * Base of the events that ask the detail screen to show its reviews.
 */
public class ReviewEvent {
}
