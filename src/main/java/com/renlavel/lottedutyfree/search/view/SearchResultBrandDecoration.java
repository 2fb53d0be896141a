/*
 * Spaces a two-column grid of view-type 108 items so the outer margins equal the full side space
 * and the gap between columns is built from two halves. Other view types keep the offsets set by
 * the base class. Top padding goes only on positions startIndex and startIndex+1.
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

public class SearchResultBrandDecoration extends RecyclerView.ItemDecoration implements SearchResultPublicItem {
    /**
     * Even positions take the left-column offsets and odd positions the right, so startIndex must
     * be even for it and startIndex+1 to share one row.
     */
    private final int startIndex = 2;
    private int offSet;
    private int offSetLeftRight;
    private int offsetTop;

    public SearchResultBrandDecoration(int offSet) {
        this.offSet = offSet;
    }

    public SearchResultBrandDecoration(@NonNull Context context, @DimenRes int offsetId) {
        this(context.getResources().getDimensionPixelSize(offsetId));
        offSetLeftRight = context.getResources().getDimensionPixelSize(R.dimen.search_result_brand_space);
        // getDimensionPixelOffset truncates the value, unlike the getDimensionPixelSize calls used
        // for the other two fields.
        offsetTop = context.getResources().getDimensionPixelOffset(R.dimen.search_result_brand_top_padding);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        super.getItemOffsets(outRect,view,parent,state);
        int position = parent.getChildAdapterPosition(view);

        int viewType = parent.getAdapter().getItemViewType(position);

        switch (viewType) {
            case 108:
                if(position%2==0){ /* 짝수면 */
                    if(position == startIndex){
                        outRect.top = offsetTop;
                    }
                    // With a side space of 20 px, the left item gets 20 left and 10 right and the
                    // right item gets 10 left and 20 right, leaving 20 px between them.
                    outRect.left = offSetLeftRight;
                    outRect.bottom = offSet;
                    outRect.right = offSetLeftRight/2;
                    
                } else{ /* 홀수면 */
                    if(position == startIndex+1){
                        outRect.top = offsetTop;
                    }
                    outRect.left = offSetLeftRight/2; /* 간격 설정 */
                    outRect.right = offSetLeftRight;
                    outRect.bottom = offSet;
                }
                break;
        }
    }
}
