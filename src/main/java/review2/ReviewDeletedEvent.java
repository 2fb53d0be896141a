package review2;

/**
 * A review was deleted: the list is reloaded; flag also closes the review popups.
 */
public class ReviewDeletedEvent {
    public final boolean flag;

    public ReviewDeletedEvent(boolean flag) {
        this.flag = flag;
    }
}
