/*
 * Adds bottom space to each RecyclerView item of view type 109, plus top space on the item at
 * adapter position 3 when it has that type; items of other types get no offsets.
 */
package com.renlavel.lottedutyfree.search.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.search.resultmodule.SearchResultViewType;

public class BrandItemDecoration extends RecyclerView.ItemDecoration implements SearchResultViewType {

    private int bottomSpace;
    private int topSpace;

    /**
     * Chains to the int constructor for the bottom space, then reads topSpace; the int constructor
     * alone leaves topSpace at 0.
     */
    public BrandItemDecoration(Context context, int dimensionResId) {
        this(context.getResources().getDimensionPixelSize(dimensionResId));
        topSpace = context.getResources().getDimensionPixelSize(R.dimen.search_result_brand_space);
    }

    public BrandItemDecoration(int bottomSpace) {
        super();
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final int position = parent.getChildAdapterPosition(view);
        if (parent.getAdapter().getItemViewType(position) == 109) {
            if (position == 3)
                outRect.top = topSpace;
            outRect.bottom = bottomSpace;
        }
    }
}
