package recommend;

/**
 * Posted when the recommended products should be drawn again.
 */
public class RecommRefreshEvent {
}
