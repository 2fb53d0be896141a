/*
 * Gives horizontal spacing to a three-column grid of view-type 103 items. The column comes
 * straight from the adapter position modulo 3, so columns line up as if the grid began at position
 * 0. All other view types get zero offsets. Nothing is set when there is no adapter or the view
 * has no adapter position.
 */
package com.renlavel.lottedutyfree.triptalk;

import android.content.Context;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.renlavel.lottedutyfree.R;

/**
 * 트립톡 - 마이페이지 3열 구분선
 */

public class TripTalkMyHoDivider  extends RecyclerView.ItemDecoration {

    private static final String TAG = "SpaceDivider" ;


    private int space=0;
    private int halfSpace=0;

    private int ITEM_GRID_ONE_INDEX = 1;

    public TripTalkMyHoDivider(Context context) {
        this.space = context.getResources().getDimensionPixelSize(R.dimen.divider_1dp);
        this.halfSpace = (space / 2);

    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() == null) {
            return ;
        }

        int index = parent.getChildAdapterPosition(view);
        // A negative position, such as NO_POSITION, leaves the rect as it was passed in.
        if (index < 0) {
            return ;
        }

        int adapterItemViewType = parent.getAdapter().getItemViewType(index);

        // Example: position 4 gives 4 % 3 = 1, the middle column, with space/2 on both sides.
        // Position 6 gives 0, the left column, inset only on its right.
        if (adapterItemViewType == 103){
            int indexNum = index;
            if ((indexNum % 3) == 0) {  // LEFT
                rect.set(0, 0, space/2, 0);
            } else if ((indexNum % 3) == 1) { // middle
                rect.set( space/2, 0, space/2,  0);
            } else if ((indexNum % 3) == 2) { //end
                rect.set(  space/2, 0, 0,  0  );
            }
        }else {
            rect.set(0, 0, 0, 0  );
        }

    }


}
