/*
 * Adds a top gap, sized by a dimension resource, above every item at adapter position 3 or later,
 * so the first row of three stays flush.
 */
package com.renlavel.lottedutyfree.productdetail.popup;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SnsItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private int offset;

    public SnsItemSpacingDecoration(Context context, int offset) {
        // The offset argument is a dimension resource ID, turned into whole pixels once at
        // construction.
        this.offset = context.getResources().getDimensionPixelOffset(offset);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // items below the first row of three get top spacing
        if (parent.getChildAdapterPosition(view) > 2) {
            outRect.top = this.offset;
        }
    }
}
