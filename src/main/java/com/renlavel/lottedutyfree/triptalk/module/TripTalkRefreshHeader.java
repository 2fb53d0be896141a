package com.renlavel.lottedutyfree.triptalk.module;

import android.content.Context;
import android.view.View;

/**
 * Refresh view of the trip talk notice lists. The lists give it a zero size, so pulling shows only
 * the refresh layout's own spinner; this view draws nothing itself.
 */
public class TripTalkRefreshHeader extends View {

    public TripTalkRefreshHeader(Context context) {
        super(context);
    }
}
