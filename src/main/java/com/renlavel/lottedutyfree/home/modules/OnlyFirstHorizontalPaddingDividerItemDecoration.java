/*
 * A horizontal divider decoration that keeps spacing only beside the first item. That item's
 * divider offset moves from its right side to its left, and every other item gets zero offsets.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.content.Context;
import android.graphics.Rect;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class OnlyFirstHorizontalPaddingDividerItemDecoration extends DividerItemDecoration {
    public OnlyFirstHorizontalPaddingDividerItemDecoration(Context context) {
        super(context, HORIZONTAL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (parent.getChildAdapterPosition(view) == 0) {
            // For a horizontal list the superclass puts the divider's width in the right offset,
            // so width() equals that width, and it is moved to the left.
            outRect.left = outRect.width();
            outRect.right = 0;
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
