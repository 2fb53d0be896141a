package reviewevent;

import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.ReviewQueryOptions;

/**
 * The review sort or filter changed; the list is loaded again with filter.
 */
public class ReviewSortEvent {
    public final ReviewQueryOptions filter;

    public ReviewSortEvent(ReviewQueryOptions filter) {
        this.filter = filter;
    }
}
