package optionevent;

/**
 * Asks the detail screen to show the first-level option list.
 */
public class ItemSelectEvent {
}
