/*
 * Decoration for a horizontal list that puts offSet on the outer edges and middlOffset between
 * items, choosing each item's gaps from its adapter position.
 */
package com.renlavel.lottedutyfree.home.gnbmenu;

import android.content.Context;
import android.graphics.Rect;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.renlavel.lottedutyfree.R;

/**
 * 가로 스크롤형태로 리스트를 보여주는 리스트 데코레이션
 * 이 데코레이션은 리스트를 가로로 보여주기 때문에 item과 item간의 간격을 신경써야 한다.
 */

public class GnbHorizontalOffsetDecoration extends RecyclerView.ItemDecoration {

    private final int offSet;
    private int middlOffset;

    public GnbHorizontalOffsetDecoration(int offSet) {
        this.offSet = offSet;
    }

    public GnbHorizontalOffsetDecoration(@NonNull Context context, @DimenRes int offSetDimenId) {
        this(context.getResources().getDimensionPixelSize(offSetDimenId));
        // Only this constructor reads the middle gap; the int constructor leaves middlOffset at 0.
        middlOffset = context.getResources().getDimensionPixelSize(R.dimen.gnb_middle_space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Position 0 is checked first, so a one-item list gets left offSet and right middlOffset.
        // With offSet 16, middlOffset 8 and three items, item 0 gets 16 left and 8 right, item 1
        // right 8, and item 2 right 16.
        if (parent.getChildAdapterPosition(view) == 0) {    // 첫번째 아이템
            outRect.left = offSet;
            outRect.right = middlOffset;
        } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {    // 마지막 아이템
            outRect.right = offSet;
        } else {
            outRect.right = middlOffset;
        }

    }
}
