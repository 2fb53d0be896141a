/*
 * Item decoration for a vertical RecyclerView that keeps the divider's bottom offset between items
 * and gives the last adapter item no offset at all.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

public class BottomGapItemDecoration extends DividerItemDecoration {
    public BottomGapItemDecoration(final Context context) {
        super(context, VERTICAL);
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        final int childAdapterPosition = parent.getChildAdapterPosition(view);
        // No gap after the last item.
        if (childAdapterPosition == parent.getAdapter().getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);

        } else {
            // The vertical base class sets top to 0 and bottom to the divider's intrinsic height,
            // so height() equals that height and each non-last item keeps a gap of that size.
            outRect.bottom = outRect.height();
        }
    }
}
