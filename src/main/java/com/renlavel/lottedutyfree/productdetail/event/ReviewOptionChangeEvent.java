/*
 * Holds a ReviewQueryOptions in a final field; final pins the reference only and does not copy the
 * options object.
 */
package com.renlavel.lottedutyfree.productdetail.event;

import com.renlavel.lottedutyfree.productdetail.ReviewQueryOptions;

public class ReviewOptionChangeEvent {

    public final ReviewQueryOptions options;

    public ReviewOptionChangeEvent(ReviewQueryOptions options) {
        this.options = options;
    }
}
