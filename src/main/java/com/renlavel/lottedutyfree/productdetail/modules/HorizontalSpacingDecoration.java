/*
 * Spaces the items of a horizontal RecyclerView: the first item gets no left gap, the last no
 * right gap, and every inner side gets 5 dp, so neighbouring items sit 10 dp apart.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.util.DisplayUtil;

public class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);

        outRect.bottom = DisplayUtil.dpToPx(view.getContext(), 25);
        // With a single item, position 0 is also the last, so this branch wins and that item keeps
        // a 5 dp right gap.
        if (position == 0) {
            outRect.left = 0;
            outRect.right = DisplayUtil.dpToPx(view.getContext(), 5);
        } else if (position == parent.getAdapter().getItemCount() - 1) {
            outRect.left = DisplayUtil.dpToPx(view.getContext(), 5);
            outRect.right = 0;
        } else {
            outRect.set(DisplayUtil.dpToPx(view.getContext(), 5), 0, DisplayUtil.dpToPx(view.getContext(), 5), 0);
        }
    }
}
