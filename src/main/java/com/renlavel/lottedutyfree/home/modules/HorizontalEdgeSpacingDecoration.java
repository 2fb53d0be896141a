/*
 * Item decoration for a horizontal RecyclerView that replaces the divider offsets with fixed dp
 * spacing: 20dp before the first item, 4dp before every later item, and 20dp after the last one.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.util.DisplayUtil;

public class HorizontalEdgeSpacingDecoration extends DividerItemDecoration {

    public HorizontalEdgeSpacingDecoration(final Context context) {
        super(context, HORIZONTAL);
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        final int childAdapterPosition = parent.getChildAdapterPosition(view);
        // A single-item list matches this branch first, so it gets both the 20dp start and 20dp end here.
        if (childAdapterPosition == 0) {
            outRect.left = DisplayUtil.dpToPx(view.getContext(), 20.0F);
            // With three items the offsets are position 0 left 20 right 0, position 1 left 4 right
            // 0, and position 2 left 4 right 20, each converted to pixels through
            // DisplayUtil.dpToPx.
            outRect.right = parent.getAdapter().getItemCount() == 1 ? DisplayUtil.dpToPx(view.getContext(), 20.0F) : 0;

        } else if (childAdapterPosition == parent.getAdapter().getItemCount() - 1) {
            outRect.left = DisplayUtil.dpToPx(view.getContext(), 4.0F);
            outRect.right = DisplayUtil.dpToPx(view.getContext(), 20.0F);

        } else {
            outRect.set(DisplayUtil.dpToPx(view.getContext(), 4.0F), 0, 0, 0);
        }
    }
}
