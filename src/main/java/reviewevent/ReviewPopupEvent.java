package reviewevent;

/**
 * Asks the detail screen to open the review popup at position, in best-review mode or not.
 */
public class ReviewPopupEvent {
    private final int position;
    private final boolean bestReviewMode;

    public ReviewPopupEvent(int position, boolean bestReviewMode) {
        this.position = position;
        this.bestReviewMode = bestReviewMode;
    }

    public int getPosition() {
        return position;
    }

    public boolean isBestReviewMode() {
        return bestReviewMode;
    }
}
