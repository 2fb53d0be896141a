/*
 * Sets horizontal gaps between items in a four-column grid. One divider width is split between
 * neighbouring cells, and the outer edges of the first and last columns get no inset.
 */
package com.renlavel.lottedutyfree.triptalk;

import android.content.Context;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.renlavel.lottedutyfree.R;

public class TripTalkGalleyHoDivider extends RecyclerView.ItemDecoration {

    private static final String TAG = "SpaceDivider";
    private int space = 0;
    private int halfSpace = 0;
    private int ITEM_GRID_ONE_INDEX = 1;


    public TripTalkGalleyHoDivider(Context context) {
        // space is the divider_1dp dimension converted to whole pixels.
        space = context.getResources().getDimensionPixelSize(R.dimen.divider_1dp);
        halfSpace = space / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() == null) {
            return;
        }
        int itemPosition = parent.getChildAdapterPosition(view);
        // A negative position means the view is not bound to an adapter item, and outRect is left
        // as it was.
        if (itemPosition < 0) {
            return;
        }
        int SpanCount = 4;
        // Columns are taken from position modulo 4. For example, position 6 gives 2, an inner
        // column, so it gets half a space on each side. With space 3, each half is 1, so the gap
        // between neighbours is 2 pixels because of integer division.
        int mod = itemPosition % SpanCount;

        if (mod == 0) {
            outRect.set(0, 0, (space / 2), 0);
        }else if (mod == 1) {
            outRect.set((space / 2), 0, (space / 2), 0);
        }
        else if (mod == 2) {
            outRect.set((space / 2), 0, (space / 2), 0);
        } else if (mod == 3) {
            outRect.set((space / 2), 0, 0, 0);
        }
    }
}
