/*
 * Adds a bottom gap of one divider width under every grid item except those in the last row. Rows
 * are counted as four items each.
 */
package com.renlavel.lottedutyfree.triptalk;

import android.content.Context;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.renlavel.lottedutyfree.R;

public class TripTalkGalleyVerDivider extends RecyclerView.ItemDecoration {

    private static final String TAG = "DividerItem";
    private int space = 0;
    private int ITEM_GRID_ONE_INDEX = 1;

    public TripTalkGalleyVerDivider(Context context) {
        // space is the divider_1dp dimension in whole pixels, used as the gap below each row.
        space = context.getResources().getDimensionPixelSize(R.dimen.divider_1dp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if(adapter == null) {
            // Clears the offsets when there is no adapter, so a reused Rect keeps no old values.
            outRect.set(0, 0, 0, 0);
            return;
        }
        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition < 0) {
            // An unbound view, with a negative position, also gets zero offsets.
            outRect.set(0, 0, 0, 0);
            return;
        }
        int SpanCount = 4;

        // The last row is found from the last index. With 10 items, lastIndex 9 is row 2, so
        // positions 8 and 9 get no gap while position 7 in row 1 does.
        if (this.isLastRow(itemPosition, adapter.getItemCount() - 1)) {
            outRect.set(0, 0, 0, 0);

        } else {
            outRect.set(0, 0, 0, space);
        }
    }

    /**
     * Returns true for positions 0 to 3 and false for negative positions.
     */
    public boolean isFirstRow(int itemPosition) {

        int SpanCount = 4;
        if (itemPosition > - 1 && itemPosition / SpanCount == 0) {
            return true;
        }
        return false;
    }


    /**
     * Two positions share a row when their integer quotients by 4 are equal. For example, 8/4 and
     * 9/4 are both 2.
     */
    public boolean isLastRow(int itemPosition, int lastIndex) {

        int SpanCount = 4;
        if (itemPosition > -1 && itemPosition / SpanCount == lastIndex / SpanCount) {
            return true;
        }
        return false;
    }
}
