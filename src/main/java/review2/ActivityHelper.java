package review2;

/**
 * Posted when the last chip of the review option filter is removed, so that the option filter
 * can be reset.
 */
public class ActivityHelper {
}
