/*
 * Gives RecyclerView items whose adapter view type is 109 a bottom gap, and also a top gap when
 * such an item sits at adapter position 3. Every other item keeps the zero offsets set by the base
 * call.
 */
package com.renlavel.lottedutyfree.search.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.R;

/**
 * 브랜드 검색 결과에서 109 타입 아이템의 간격을 주기 위한 클래스
 */
public class BrandBottomDecoration extends RecyclerView.ItemDecoration {
    private int topSpacing;
    private int bottomSpacing;

    /**
     * Reads both gaps from dimension resources. The int constructor below sets only the bottom
     * gap, so topSpacing stays 0 when that one is used directly.
     */
    public BrandBottomDecoration(@NonNull Context context, @DimenRes int bottomSpacingRes) {
        this(context.getResources().getDimensionPixelSize(bottomSpacingRes));
        topSpacing = context.getResources().getDimensionPixelSize(R.dimen.search_result_brand_space);
    }

    public BrandBottomDecoration(int itemEdgeSpacing) {
        bottomSpacing = itemEdgeSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int pos = parent.getChildAdapterPosition(view);
        int type =parent.getAdapter().getItemViewType(pos);
        if(type == 109) {
            // Only position 3 gets a top gap, and only if it is type 109. For example, a type-109
            // item at position 5 gets only the bottom gap.
            if(pos == 3) {
                outRect.top = topSpacing;
            }
            outRect.bottom = bottomSpacing;
        }
    }
}
