/*
 * Row model for a review list: it extends PrdItem with the review record a row shows and a flag
 * marking the first review. The constructors pass a view type or dummy row on to PrdItem, and the
 * review-only constructor uses view type 0.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.review.data;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdItem;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PrdAs;

public class PrdReviewItem extends PrdItem{
    public boolean isFirstItem = false;
    public PrdAs prdAs;

    public PrdReviewItem(int viewType) {
        super(viewType);
    }

    public PrdReviewItem(int viewType, int dummyRow) {
        super(viewType, dummyRow);
    }

    public PrdReviewItem(PrdAs prdAs) {
        super(0);
        this.prdAs = prdAs;
    }

    public PrdReviewItem(int viewType, PrdAs prdAs, boolean isFirstItem) {
        super(viewType);
        this.prdAs = prdAs;
        this.isFirstItem = isFirstItem;
    }
}
