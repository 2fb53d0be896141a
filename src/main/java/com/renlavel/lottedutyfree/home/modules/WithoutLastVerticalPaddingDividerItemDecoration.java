/*
 * Applies the standard vertical divider offsets to RecyclerView items but zeroes the offsets for
 * the adapter's last item, so no gap follows the list.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.content.Context;
import android.graphics.Rect;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * Vertical 방향에서 마지막 항목은 padding 을 주지 않는 확장 클래스
 */
public class WithoutLastVerticalPaddingDividerItemDecoration extends DividerItemDecoration {
    public WithoutLastVerticalPaddingDividerItemDecoration(Context context) {
        super(context, DividerItemDecoration.VERTICAL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Offsets are computed by the superclass first, then replaced for the last adapter
        // position only.
        if (parent.getChildAdapterPosition(view) == (parent.getAdapter().getItemCount() - 1)) {
            outRect.set(0, 0, 0, 0);
        } else {
            // Other items get a bottom offset equal to the height of the rect the superclass
            // produced.
            outRect.bottom = outRect.height();
        }
    }
}
