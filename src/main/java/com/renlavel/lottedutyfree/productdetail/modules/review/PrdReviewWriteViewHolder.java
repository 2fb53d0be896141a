/*
 * Review write holder with only a constructor, which passes a null item view to BaseViewHolder.
 */
package com.renlavel.lottedutyfree.productdetail.modules.review;

import com.renlavel.lottedutyfree.config.viewholder.BaseViewHolder;

public class PrdReviewWriteViewHolder extends BaseViewHolder {

    protected PrdReviewWriteViewHolder() {
        super(null);
    }
}
