/*
 * Spaces a row of RecyclerView items. The first item gets edgeSpacing on its left and innerSpacing
 * on its right, middle items get innerSpacing on their right, and the last item gets edgeSpacing
 * on its right. No item except the first gets a left offset, so the gap before any later item
 * comes from the right offset of the item before it.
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
 * 최초 아이템 및 마지막 아이템 마진 주기위한 클래스
 */
public class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int edgeSpacing;
    private int innerSpacing; //최초 아이템, 중간 아이템, 마지막 아이템 margin을 다르게 주기 위함

    public EdgeSpacingDecoration(@NonNull Context context, @DimenRes int spacingRes) {
        this(context.getResources().getDimensionPixelSize(spacingRes));
        innerSpacing = context.getResources().getDimensionPixelSize(R.dimen.search_auto_brand_middle_space);
    }

    /**
     * Used alone, this constructor leaves innerSpacing at 0, so middle items sit flush against
     * each other.
     */
    public EdgeSpacingDecoration(int itemEdgeSpacing) {
        edgeSpacing = itemEdgeSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // This check comes first, so a single-item list gets edgeSpacing left and innerSpacing
        // right, not edgeSpacing on both sides.
        if(parent.getChildAdapterPosition(view) == 0){
            outRect.left = edgeSpacing;
            outRect.right = innerSpacing;
        }
        else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            outRect.right = edgeSpacing;
        }
        else{
            outRect.right = innerSpacing;
        }
    }
}
