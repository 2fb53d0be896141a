package com.renlavel.lottedutyfree.search.data;

import android.view.View;

/**
 * The tapped question mark of the filter row; the result screen anchors its popup to this view.
 */
public class ViewWrapper implements DetailSearchPopupEvent {
    public final View view;

    public ViewWrapper(View view) {
        this.view = view;
    }
}
