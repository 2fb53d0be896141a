/*
 * Adds a fixed vertical gap between RecyclerView rows by giving each row after the first a top
 * offset; side and bottom offsets stay zero.
 */
package com.renlavel.lottedutyfree.triptalk.ui.place;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpaceItemDecoration(int spacing) {
        // Spacing is in pixels, the unit of the Rect offsets.
        this.spacing = spacing;
    }

    // Every item except the first gets the spacing above it.
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // getChildAdapterPosition returns NO_POSITION (-1) for a view with no adapter position, so
        // such a view also gets the all-zero offsets.
        if(parent.getChildAdapterPosition(view) > 0) {
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = spacing;
            outRect.bottom = 0;
        }
        else {
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        }

    }
}
