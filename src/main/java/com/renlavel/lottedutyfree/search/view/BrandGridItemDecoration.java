/*
 * Adds spacing around RecyclerView grid cells of view type 108, splitting the horizontal gap by
 * position parity and adding top space at positions 2 and 3; items of other view types get no
 * offsets.
 */
package com.renlavel.lottedutyfree.search.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.search.resultmodule.SearchResultViewType;

public class BrandGridItemDecoration extends RecyclerView.ItemDecoration implements SearchResultViewType {

    private int bottomSpace;
    private int middleSpace;
    private int topSpace;

    /**
     * Chains to the int constructor for the bottom space; that constructor alone leaves
     * middleSpace and topSpace at 0.
     */
    public BrandGridItemDecoration(Context context, int dimensionResId) {
        this(context.getResources().getDimensionPixelSize(dimensionResId));
        middleSpace = context.getResources().getDimensionPixelSize(R.dimen.search_result_brand_space);
        topSpace = context.getResources().getDimensionPixelOffset(R.dimen.search_result_brand_top_padding);
    }

    public BrandGridItemDecoration(int bottomSpace) {
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final int position = parent.getChildAdapterPosition(view);
        if (parent.getAdapter().getItemViewType(position) == 108) {
            // Even positions take the full gap on the left and half on the right, odd ones the
            // reverse. With middleSpace 20, an even cell gets left 20, right 10, and the odd cell
            // beside it left 10, right 20, so the inner gap (10 + 10) equals each outer edge.
            if (position % 2 == 0) {
                if (position == 2) {
                    outRect.top = topSpace;
                }
                outRect.left = middleSpace;
                outRect.right = outRect.left / 2;
                outRect.bottom = bottomSpace;
            } else {
                if (position == 3) {
                    outRect.top = topSpace;
                }
                outRect.left = middleSpace / 2;
                outRect.right = middleSpace;
                outRect.bottom = bottomSpace;
            }
        }
    }
}
