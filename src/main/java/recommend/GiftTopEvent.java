package recommend;

/**
 * Asks the detail screen to scroll to its free gift section.
 */
public class GiftTopEvent {
}
