/*
 * A plain marker View; CornerAdapter keeps sticky headers only of this type.
 */
package com.renlavel.lottedutyfree.corner;

import android.content.Context;
import android.view.View;

public class StickyHeaderView extends View {
    public StickyHeaderView(Context context) {
        super(context);
    }
}
