/*
 * Item decoration that puts a fixed gap below every grid item and none on the other sides,
 * overwriting any offsets the base call set. The second constructor reads the gap in pixels from a
 * dimension resource.
 */
package com.renlavel.lottedutyfree.home.gnbmenu;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GnbGridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    public GnbGridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    public GnbGridSpacingDecoration(Context context, int dimenResId) {
        this(context.getResources().getDimensionPixelSize(dimenResId));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.set(0, 0, 0, this.spacing);
    }
}
