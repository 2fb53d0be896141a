/*
 * Sets horizontal spacing for a row of items. The first item gets the outer offset on its left and
 * the last item gets it on its right. Every other gap between neighbours is the middle space,
 * which comes from a fixed dimension resource.
 */
package com.renlavel.lottedutyfree.search.view;

import android.content.Context;
import android.graphics.Rect;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.renlavel.lottedutyfree.R;

public class SearchAutoBrandDecoration extends RecyclerView.ItemDecoration{
    private final int offSet;
    /**
     * Stays 0 when the pixel-value constructor is used, so then only the outer edges get space.
     */
    private int middleOffset;

    public SearchAutoBrandDecoration(int offSet) {
        this.offSet = offSet;
    }

    public SearchAutoBrandDecoration(@NonNull Context context, @DimenRes int offsetId) {
        this(context.getResources().getDimensionPixelSize(offsetId));
        middleOffset = context.getResources().getDimensionPixelSize(R.dimen.search_auto_brand_middle_space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect,view,parent,state);
        // With a single item, position 0 takes this branch, so that item gets offSet on the left
        // and middleOffset on the right, not the last-item rule.
        if(parent.getChildAdapterPosition(view) ==0){
            outRect.left = offSet;
            outRect.right = middleOffset;
        } else if(parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount()-1){
            outRect.right = offSet;
        } else {
            outRect.right = middleOffset;
        }
    }

}
