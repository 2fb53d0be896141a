/*
 * Horizontal divider decoration that also indents the first item by 17 dp from the left edge of
 * the list.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.content.Context;
import android.graphics.Rect;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.renlavel.lottedutyfree.util.SizeUtil;

public class Prd09First17dpHorizontalPaddingDividerItemDecoration extends DividerItemDecoration {
    public Prd09First17dpHorizontalPaddingDividerItemDecoration(Context context) {
        super(context, HORIZONTAL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // For a horizontal orientation, the parent sets only the right offset to the divider
        // drawable's width, so changing left below keeps that spacing.
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter position (-1, e.g. during removal) never match 0, so only the real
        // first item gets the indent.
        if (position == 0) {
            outRect.left = SizeUtil.dpToPx(parent.getContext(), 17f);
        }
    }
}
