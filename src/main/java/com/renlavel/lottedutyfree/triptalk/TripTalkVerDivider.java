/*
 * Adds one divider_1dp of bottom space under the view-type 102 item and under view-type 103 grid
 * items outside the last row of three, and none under other items. The 102 item's position is kept
 * between calls, and grid rows are counted from it.
 */
package com.renlavel.lottedutyfree.triptalk;

import android.content.Context;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.renlavel.lottedutyfree.R;

public class TripTalkVerDivider extends RecyclerView.ItemDecoration {
    private static final String TAG="DividerItem";

    private int space = 0;
    private int ITEM_GRID_ONE_INDEX=0;

    public TripTalkVerDivider(Context context){
        space = context.getResources().getDimensionPixelSize(R.dimen.divider_1dp);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        RecyclerView.Adapter adapter = parent.getAdapter();

        if(adapter == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        int position = parent.getChildAdapterPosition(view);
        int itemCount = adapter.getItemCount();
        int itemViewType = adapter.getItemViewType(position);

        // 102: the item the grid rows follow, 103: a grid item
        if(itemViewType == 102){
            ITEM_GRID_ONE_INDEX=position;
            //               left, top, right, bottom
            outRect.set(0, 0, 0, space);
        }else if(itemViewType == 103){
            // Suppose the 102 item is at position 2 and there are 12 items. Item 9 gives index 6
            // against count 7, both in row 2, so it gets no space. Item 8 gives index 5, which is
            // in row 1, so it keeps the space.
            if(isLastRow(position-ITEM_GRID_ONE_INDEX-1, itemCount-ITEM_GRID_ONE_INDEX-3)){
                outRect.set(0, 0, 0, 0);
            }else {
                outRect.set(0, 0, 0, space);
            }

        }else {
            outRect.set(0, 0, 0, 0);
        }
    }

    public boolean isFirstRow(final int position) {
        return position > -1 && position / 3 == 0;
    }

    /**
     * Rows hold three items each, and a negative position is never in the last row.
     */
    public boolean isLastRow(final int position, final int itemCount) {
        return position > -1
                && (position / 3) == (itemCount / 3);
    }
}
