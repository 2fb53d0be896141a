/*
 * Spaces a three-column grid of view-type 103 items horizontally. The adapter position of the
 * latest view-type 102 item is remembered as the grid's start, and columns are counted from the
 * item after it. Every other view type gets zero offsets. Views are left untouched when there is
 * no adapter or when the view has no adapter position.
 */
package com.renlavel.lottedutyfree.triptalk;

import android.content.Context;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.renlavel.lottedutyfree.R;

/**
 * 트립톡 메인 그리드 3열
 */

public class TripTalkHoDivider extends RecyclerView.ItemDecoration {
    private static final String TAG = "SpaceDivider" ;

    private int space = 0;
    private int halfSpace = 0;
    /**
     * Adapter position of the last type-102 item seen. While it is still -1, the column is just
     * position % 3, because index - (-1) - 1 = index.
     */
    private int ITEM_GRID_ONE_INDEX = -1;




    public TripTalkHoDivider(Context context) {
        this.space = context.getResources().getDimensionPixelSize(R.dimen.divider_1dp);
        this.halfSpace = (space / 2);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {

        if (parent.getAdapter() == null) {
            return ;
        }
        int index = parent.getChildAdapterPosition(view);
        if (index < 0) {
            return ;
        }
        int adapterItemViewType = parent.getAdapter().getItemViewType(index);

            // 그리드 시작 위치 기억
            if (adapterItemViewType == 102) {
                ITEM_GRID_ONE_INDEX = index;

            }

            if (adapterItemViewType == 103) {
                // Example: with the grid start at 5, position 9 gives (9 - 5 - 1) % 3 = 0, the
                // left column.
                int indexNum = (index - ITEM_GRID_ONE_INDEX -1) % 3; //한개당 3개씩 붙어있어야 함

                // With space 2, the left item gets 1 on its right, the middle 1 on each side and
                // the right item 1 on its left, so each gap is 2 px. With space 1, space/2 is 0
                // and there is no gap.
                if (indexNum == 0) { // 왼
                    rect.set( 0 , 0, space/2 ,  0  );
                } else if (indexNum == 1) { // middle
                    rect.set( space/2, 0, space/2,  0);
                } else if (indexNum == 2) { // right
                    rect.set(  space/2, 0, 0,  0  );
                }
            } else {
                rect.set(0, 0, 0, 0  );
            }


    }

}
