/*
 * Vertical divider decoration that draws its drawable only under rows of view types 106 and 107.
 * getItemOffsets reserves the divider's space below those rows and zeroes the offsets of every
 * other row, and onDraw clips the other rows out of the canvas before DividerItemDecoration
 * paints.
 */
package com.renlavel.lottedutyfree.search.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.search.resultmodule.SearchResultViewType;

public class SearchDividerItemDecoration extends DividerItemDecoration implements SearchResultViewType {

    public SearchDividerItemDecoration(Context context, Drawable drawable) {
        super(context, LinearLayoutManager.VERTICAL);
        setDrawable(drawable);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The super call sets the bottom offset to the drawable's intrinsic height, so
        // outRect.height() below is that height; it is kept for the two divider types and dropped
        // elsewhere.
        super.getItemOffsets(outRect, view, parent, state);
        int viewType = parent.getAdapter().getItemViewType(parent.getChildAdapterPosition(view));
        switch (viewType) {
            case 106:
            case 107:
                outRect.set(0, 0, 0, outRect.height());
                break;
            default:
                outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The super call paints a divider at every row's foot; rows of other types have no space
        // for it, so their bounds are clipped out and their content stays uncovered.
        c.save();
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int viewType = parent.getAdapter().getItemViewType(parent.getChildAdapterPosition(child));
            if (viewType != 106 && viewType != 107) {
                parent.getDecoratedBoundsWithMargins(child, bounds);
                // Decorated bounds come from layout, so the row's translationY is added to keep
                // the clip on a row that is moving in an animation.
                bounds.offset(0, Math.round(child.getTranslationY()));
                c.clipRect(bounds, Region.Op.DIFFERENCE);
            }
        }
        super.onDraw(c, parent, state);
        // Restoring removes the clips, so later drawing on this canvas is not masked.
        c.restore();
    }
}
