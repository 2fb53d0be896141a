package optionevent;

/**
 * Asks the detail screen to show the second-level option list.
 */
public class ChocOptSelectEvent {
}
