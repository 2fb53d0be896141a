/*
 * A divider decoration for horizontal lists that adds a leading gap before the first item. For
 * each item the parent class reserves space on the right equal to the divider's width. The first
 * item also gets that width on its left.
 */
package com.renlavel.lottedutyfree.common.views;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

public class WithFirstLastHorizontalPaddingDividerItemDecoration extends DividerItemDecoration {
    public WithFirstLastHorizontalPaddingDividerItemDecoration(Context context) {
        super(context, LinearLayout.HORIZONTAL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // get adapter position of current view
        int itemPosition = parent.getChildAdapterPosition(view);
        // Views with no adapter position report -1 and get no extra gap. For the first item, a
        // divider width of 8 gives an outRect of (0, 0, 8, 0), whose width of 8 is copied to left.
        if (itemPosition == 0) {
            // for first item, add offset(margin/divider) to its left
            outRect.left = outRect.width();
        }
    }
}
