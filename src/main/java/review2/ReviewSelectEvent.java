package review2;

/**
 * A review was tapped: isBest tells a best-review card from a video review; position is its index
 * in the list it was bound from.
 */
public class ReviewSelectEvent {
    public final boolean isBest;
    public final int position;

    public ReviewSelectEvent(boolean isBest, int position) {
        this.isBest = isBest;
        this.position = position;
    }
}
