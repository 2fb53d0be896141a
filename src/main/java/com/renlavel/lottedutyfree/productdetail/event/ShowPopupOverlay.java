/*
 * Pairs a popup View with a Point anchor, both stored by reference without copying; it has the
 * same shape as ShowReviewOptionPopUp.
 */
package com.renlavel.lottedutyfree.productdetail.event;

import android.graphics.Point;
import android.view.View;

public class ShowPopupOverlay {
    public View popupView;
    public Point anchor;

    public ShowPopupOverlay(View popupView, Point anchor) {
        this.popupView = popupView;
        this.anchor = anchor;
    }
}
