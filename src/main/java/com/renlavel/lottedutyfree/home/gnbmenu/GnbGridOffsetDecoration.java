/*
 * RecyclerView decoration that gives every item the same bottom gap and no other spacing.
 */
package com.renlavel.lottedutyfree.home.gnbmenu;

import android.content.Context;
import android.graphics.Rect;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * 각 아이템 아래쪽에 간격을 주는 아이템 데코레이션
 */

public class GnbGridOffsetDecoration extends RecyclerView.ItemDecoration {

    private int offSet;

    public GnbGridOffsetDecoration(int offSet) {
        this.offSet = offSet;
    }

    public GnbGridOffsetDecoration(@NonNull Context context, @DimenRes int offSetDimenId) {
        // Resolves the dimension resource to whole pixels before delegating to the int
        // constructor.
        this(context.getResources().getDimensionPixelSize(offSetDimenId));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // set replaces all four sides left by the super call, so offSet 12 yields Rect(0, 0, 0,
        // 12).
        outRect.set(0, 0, 0, offSet);
    }

}
