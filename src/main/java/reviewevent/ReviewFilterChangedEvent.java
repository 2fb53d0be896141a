package reviewevent;

import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.ReviewQueryOptions;

/**
 * The review filter dialog applied new query options.
 */
public class ReviewFilterChangedEvent {
    public final ReviewQueryOptions queryOptions;

    public ReviewFilterChangedEvent(ReviewQueryOptions queryOptions) {
        this.queryOptions = queryOptions;
    }
}
