package com.renlavel.lottedutyfree.web.headerbase;

/**
 * What the screens with a cart button share with their cart presenter (ProductActionPresenter):
 * the listener that receives the basket count.
 */
public final class BaseCartPresenter {

    /** Receives the basket count each time the presenter has read it. */
    public interface CartCountListener {
        void onCartCountChanged(int count);
    }

    private BaseCartPresenter() {
    }
}
