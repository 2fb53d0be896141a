package review2;

/**
 * Posted when the review header or a video review is tapped; the detail screen opens the review
 * list popup on it.
 */
public class CloseRequestEvent {
}
