/*
 * Carries image URLs and a start index; both constructors copy the list into a new ArrayList, so
 * later changes to the caller's list do not reach this event.
 */
package com.renlavel.lottedutyfree.productdetail.event;

import java.util.ArrayList;
import java.util.List;

public class ZoomImageEvent {

    public List<String> urls;
    public int index = 0;
    public boolean isReview = false;

    public ZoomImageEvent(final int target, final List<String> imgUrls) {
        index = target;
        // The index is not checked against the size, and a null list makes the ArrayList copy
        // throw NullPointerException.
        urls = new ArrayList<>(imgUrls);
    }

    public ZoomImageEvent(final int target, final List<String> imgUrls, boolean isReview) {
        index = target;
        urls = new ArrayList<>(imgUrls);
        this.isReview = isReview;
    }
}
