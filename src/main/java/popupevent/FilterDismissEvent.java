package popupevent;

/**
 * Posted when the review filter dialog closes.
 */
public class FilterDismissEvent {
}
