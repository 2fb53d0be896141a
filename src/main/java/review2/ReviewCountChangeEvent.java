package review2;

/**
 * The total review count of the latest review page, posted to the filter dialog.
 */
public class ReviewCountChangeEvent {
    public final int reviewCount;

    public ReviewCountChangeEvent(int reviewCount) {
        this.reviewCount = reviewCount;
    }
}
