/*
 * Item decoration that puts a bottom gap, one divider_1dp tall, under items of view type 103 and
 * no gap under any other item. The gap is left off the last three-column row of those items. Rows
 * come from integer division by 3 after the position is shifted back by two. isFirstRow is not
 * called from getItemOffsets.
 */
package com.renlavel.lottedutyfree.triptalk;

import android.content.Context;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.renlavel.lottedutyfree.R;

public class TripTalkMyVerDivider extends RecyclerView.ItemDecoration {

    private static final String TAG = "DividerItem";
    private int space = 0;
    private int ITEM_GRID_ONE_INDEX = 1;

    public TripTalkMyVerDivider(Context context) {
        // The spacing is resolved to pixels once here and used for every item after that.
        space = context.getResources().getDimensionPixelSize(R.dimen.divider_1dp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        // A negative position (a view with no adapter position) gets no offsets.
        if (position < 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // grid item view type
        if (adapter.getItemViewType(position) == 103) {
            // Both arguments are shifted, so the row test is (position - 2) / 3 == (itemCount - 4)
            // / 3. With 10 items, max is 6 and row 2 holds positions 8 to 10, so those get no gap.
            // Positions 0 and 1 give a negative index, fail the position > -1 test, and so always
            // get the gap.
            if (isLastRow(position - ITEM_GRID_ONE_INDEX - 1, adapter.getItemCount() - ITEM_GRID_ONE_INDEX - 3)) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, 0, 0, space);
            }
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    /**
     * True only for positions 0, 1 and 2; negative positions give false.
     */
    public boolean isFirstRow(int position) {
        return position > -1 && position / 3 == 0;
    }

    public boolean isLastRow(int position, int max) {
        return position > -1 && position / 3 == max / 3;
    }
}
