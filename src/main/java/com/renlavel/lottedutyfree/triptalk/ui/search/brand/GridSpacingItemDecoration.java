/*
 * Gives every item of a grid RecyclerView a left and right offset so the gap between neighbouring
 * columns equals spacing, the outer edges get none, and no vertical offset is added.
 */
package com.renlavel.lottedutyfree.triptalk.ui.search.brand;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * recyclerview의 간격 설정.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // getChildAdapterPosition returns a negative value when the view has no adapter position,
        // such as during removal, so such views get zero offsets.
        if (position >= 0) {
            int column = position % spanCount; // item column

                // Example with spacing 30 and spanCount 3: column 0 gets left 0 and right 20,
                // column 1 gets 10 and 10, and column 2 gets 20 and 0, so each inner gap sums to
                // 30.
                outRect.left = spacing * column / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                outRect.top = 0;
                outRect.bottom = 0; // item bottom
        } else {
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }
}
