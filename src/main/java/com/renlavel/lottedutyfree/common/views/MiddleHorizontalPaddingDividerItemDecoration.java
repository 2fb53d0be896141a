/*
 * A horizontal divider decoration that keeps the divider's right offset for every item except the
 * last.
 */
package com.renlavel.lottedutyfree.common.views;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

public class MiddleHorizontalPaddingDividerItemDecoration extends DividerItemDecoration {

    public MiddleHorizontalPaddingDividerItemDecoration(Context context) {
        super(context, HORIZONTAL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // 마지막 아이템에는 오른쪽 간격을 두지 않는다
        int adapterPosition = parent.getChildAdapterPosition(view);
        // Compares against the item count from the state. For example, with 5 items only position
        // 4 gets a zero right offset, and the others keep the offset set by super.
        if (adapterPosition == state.getItemCount() - 1) {
            outRect.right = 0;
        }
    }
}
