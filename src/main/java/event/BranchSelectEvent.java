package event;

/**
 * Asks the offline detail screen to show its branch (store) option list.
 */
public class BranchSelectEvent {
}
