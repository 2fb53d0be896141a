/*
 * Adds a bottom gap under each item of view type 109, and an extra top gap only above such an item
 * at position 3. Items of other types keep the base offsets.
 */
package com.renlavel.lottedutyfree.search.view;

import android.content.Context;
import android.graphics.Rect;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.search.result.data.SearchResultPublicItem;

public class SearchResultEventDecoration extends RecyclerView.ItemDecoration implements SearchResultPublicItem {

    private final int startIndex = 3;
    private int offSet;
    private int offsetTop;

    public SearchResultEventDecoration(int offSet) {
        this.offSet = offSet;
    }

    public SearchResultEventDecoration(@NonNull Context context, @DimenRes int offsetId) {
        this(context.getResources().getDimensionPixelSize(offsetId));

        // The top gap reuses the brand side-space dimension rather than a separate top-padding
        // dimension.
        offsetTop = context.getResources().getDimensionPixelSize(R.dimen.search_result_brand_space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        super.getItemOffsets(outRect,view,parent,state);
        int position = parent.getChildAdapterPosition(view);

        int viewType = parent.getAdapter().getItemViewType(position);

        switch (viewType) {
            case 109:
                // This matches one exact adapter position, so the top gap appears only if a 109
                // item lands at position 3.
                if(position == startIndex){
                    outRect.top = offsetTop;
                }
                outRect.bottom = offSet;
                break;
        }
    }

}
