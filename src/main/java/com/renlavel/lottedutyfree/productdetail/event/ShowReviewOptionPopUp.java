/*
 * Holds the popup View and anchor Point as passed in; HideReviewOptionPopUp is the data-free
 * counterpart.
 */
package com.renlavel.lottedutyfree.productdetail.event;

import android.graphics.Point;
import android.view.View;

public class ShowReviewOptionPopUp {
    public View popupView;
    public Point anchor;

    public ShowReviewOptionPopUp(View popupView, Point anchor) {
        this.popupView = popupView;
        this.anchor = anchor;
    }
}
