package events;

/**
 * Asks the detail screen to load its promotion info again.
 */
public class ReloadPromEvent {
}
