package com.renlavel.lottedutyfree.productdetail.modules.review;

import com.renlavel.lottedutyfree.productdetail.modules.BaseViewHolder;

/**
 * Review write module. The protected constructor limits creation to subclasses and this package.
 */
public class PrdReviewWriteViewHolder extends BaseViewHolder {

    protected PrdReviewWriteViewHolder() {
        super(null);
    }
}
