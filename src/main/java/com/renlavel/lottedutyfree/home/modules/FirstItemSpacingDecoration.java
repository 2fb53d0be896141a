/*
 * Gives horizontal lists a leading gap by offsetting the first item from the left by one divider
 * width. Every other item gets no offset.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

public class FirstItemSpacingDecoration extends DividerItemDecoration {

    public FirstItemSpacingDecoration(Context context) {
        super(context, DividerItemDecoration.HORIZONTAL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Only the first item keeps the divider space, moved to its left side
        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition == 0) {
            // Must run before right is zeroed, since width() is right minus left. With the super
            // offsets of zero left and divider-width right, left becomes that width.
            outRect.left = outRect.width();
            outRect.right = 0;
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
