/*
 * Watches a product detail list's scrolling to show the floating button layout and the purchase
 * reservation popup whenever the list reaches its top or bottom. It also moves a separate overlay
 * view so that it follows the content. onScroll and setTabChanged shift the overlay only while it
 * is visible.
 */
package com.renlavel.lottedutyfree.productdetail;

import android.content.Context;
import android.view.View;

import com.renlavel.lottedutyfree.common.TopFabLayout;
import com.renlavel.lottedutyfree.common.views.RecyclerViewScrollListenerBase;
import com.renlavel.lottedutyfree.productdetail.popup.PurchaseReservationPopup;

public class PrdActionBarScrollBehavior extends RecyclerViewScrollListenerBase {
    private static final String TAG = PrdActionBarScrollBehavior.class.getSimpleName();

    private PrdActionBarLayout bottomActionBar;
    private TopFabLayout fabLayout;
    private PurchaseReservationPopup purchaseReservationPopup;
    /**
     * Holds the latest total offset passed to onScroll.
     */
    private int scrollY = 0;
    private View popupView;

    public PrdActionBarScrollBehavior(Context context, PrdActionBarLayout bottomActionBar,
                                      TopFabLayout fabLayout) {
        super(context);

        this.fabLayout = fabLayout;
    }

    public PrdActionBarScrollBehavior(Context context, PrdActionBarLayout bottomActionBar,
                                      PurchaseReservationPopup purchaseReservationPopup,
                                      TopFabLayout fabLayout) {
        super(context);

        this.purchaseReservationPopup = purchaseReservationPopup;
        this.fabLayout = fabLayout;
    }

    public void hidePopup() {
        if (popupView != null && popupView.getVisibility() == View.VISIBLE) {
            popupView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hitBottom() {
        // fabLayout is dereferenced without a check, so both constructors must be given a non-null
        // one.
        fabLayout.show();
        // The popup is null when the three-argument constructor was used, so only the bottom/top
        // FAB handling runs then.
        if (purchaseReservationPopup != null) {
            purchaseReservationPopup.show();
        }
    }

    @Override
    public void hitTop() {
        fabLayout.hitTop();
        if (purchaseReservationPopup != null) {
            purchaseReservationPopup.show();
        }

    }

    @Override
    public void flingDown() {

    }

    @Override
    public void flingUp() {

    }

    @Override
    public void onScroll(int totalY, int dy) {
        scrollY = totalY;

        if (popupView != null && popupView.getVisibility() == View.VISIBLE) {
            // Subtracting dy makes the overlay travel with the content: with dy = 30 and the
            // overlay at y = 400, it moves to 370.
            float y = popupView.getY() - dy;
            popupView.setY(y);
        }
    }

    public void setPopupOverlay(View popupView) {
        // A null argument is ignored, so an overlay once set stays attached and cannot be cleared
        // through this method.
        if (popupView != null) {
            this.popupView = popupView;
        }
    }

    public void setTabChanged(float tabHeight) {
        if (popupView != null && popupView.getVisibility() == View.VISIBLE) {
            // Shifts the overlay up by the tab height, so a visible overlay at y = 600 with a 120
            // px tab ends up at 480.
            float y = popupView.getY() - tabHeight;
            popupView.setY(y);
        }
    }
}
