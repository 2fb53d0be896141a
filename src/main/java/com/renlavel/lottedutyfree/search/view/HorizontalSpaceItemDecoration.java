/*
 * Spaces the items of a horizontal RecyclerView: the first item gets edgeSpace on its left, the
 * last gets it on its right, and each other item gets middleSpace on its right as the gap to the
 * next.
 */
package com.renlavel.lottedutyfree.search.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.R;

public class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int edgeSpace;
    private int middleSpace;

    public HorizontalSpaceItemDecoration(Context context, int edgeSpaceDimensionResId) {
        this(context.getResources().getDimensionPixelSize(edgeSpaceDimensionResId));
        middleSpace = context.getResources().getDimensionPixelSize(R.dimen.search_auto_brand_middle_space);
    }

    public HorizontalSpaceItemDecoration(int edgeSpacePx) {
        edgeSpace = edgeSpacePx;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // With a single item, position 0 is also the last, so this branch wins and its right side
        // gets middleSpace. Example with edge 16, middle 8 and three items: the rights are 8, 8,
        // 16, and only the first has left 16.
        if (parent.getChildAdapterPosition(view) == 0) {
            //첫번째 블럭일때 처리
            outRect.left = edgeSpace;
            outRect.right = middleSpace;
        } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            //마지막 블럭일때 처리
            outRect.right = edgeSpace;
        } else {
            outRect.right = middleSpace;
        }
    }
}
