/*
 * Lays out items of view type 108 as two columns, choosing the column by the parity of the adapter
 * position. Even positions get the full side gap on the left and half on the right; odd positions
 * get the reverse. Two neighbours therefore share one full gap between them. Every such item gets
 * the bottom gap, and positions 2 and 3 also get the top gap.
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
 * 브랜드 검색 결과에서 그리드 패턴에 맞게 spacing을 주기위한 클래스
 */
public class BrandGridDecoration extends RecyclerView.ItemDecoration {
    private int sideSpacing;
    private int topSpacing;
    private int bottomSpacing;

    public BrandGridDecoration(@NonNull Context context, @DimenRes int bottomSpacingRes) {
        this(context.getResources().getDimensionPixelSize(bottomSpacingRes));
        sideSpacing = context.getResources().getDimensionPixelSize(R.dimen.search_result_brand_space);
        // The top gap uses getDimensionPixelOffset, which truncates. The side gap uses
        // getDimensionPixelSize, which rounds.
        topSpacing = context.getResources().getDimensionPixelOffset(R.dimen.search_result_brand_top_padding);
    }

    /**
     * Used alone, this constructor leaves the side and top gaps at 0.
     */
    public BrandGridDecoration(int itemEdgeSpacing) {
        bottomSpacing = itemEdgeSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int pos = parent.getChildAdapterPosition(view);
        int type =parent.getAdapter().getItemViewType(pos);
        if(type == 108) {
            // With sideSpacing 10, an even item gets left 10 and right 5, and an odd item gets
            // left 5 and right 10, so the gap between them is 10. Integer halving with 9 gives 4 +
            // 4 = 8 between columns.
            if(pos%2 == 0) {
                if(pos == 2) {
                    outRect.top = topSpacing;
                }
                outRect.left = sideSpacing;
                outRect.right = sideSpacing/2;
                outRect.bottom = bottomSpacing;
            }
            else {
                if(pos == 3) {
                    outRect.top = topSpacing;
                }
                outRect.left = sideSpacing/2;
                outRect.right = sideSpacing;
                outRect.bottom = bottomSpacing;
            }
        }
    }
}
