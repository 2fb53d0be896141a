package review2;

import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.ReviewQueryOptions;

/**
 * The review list is to be queried again with queryOptions (sort or filter changed).
 */
public class ReviewQueryEvent {
    public final ReviewQueryOptions queryOptions;

    public ReviewQueryEvent(ReviewQueryOptions queryOptions) {
        this.queryOptions = queryOptions;
    }
}
