package events;

/**
 * Asks the detail screen to remove its option popup overlay.
 */
public class HideOptionPopupEvent {
}
