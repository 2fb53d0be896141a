/*
 * Adds vertical space above every grid cell except those at the first three adapter positions. The
 * space comes from a dimension resource converted to pixels once, in the constructor.
 */
package com.renlavel.lottedutyfree.productdetail.popup;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpacingItemDecoration(Context context, int resID) {
        // getDimensionPixelOffset truncates the pixel value to an integer.
        spacing = context.getResources().getDimensionPixelOffset(resID);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // every row after the first (3 columns) gets top spacing
        if (parent.getChildAdapterPosition(view) > 2) {
            outRect.top = spacing;
        }
    }
}
