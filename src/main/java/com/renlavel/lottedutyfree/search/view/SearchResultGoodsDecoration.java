/*
 * Keeps the vertical divider space under items of view type 106 or 107 and clears all offsets for
 * other items. The drawable passed in becomes the divider.
 */
package com.renlavel.lottedutyfree.search.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.renlavel.lottedutyfree.search.result.data.SearchResultPublicItem;

public class SearchResultGoodsDecoration extends DividerItemDecoration implements SearchResultPublicItem {

    public SearchResultGoodsDecoration(Context context, Drawable drawable) {
        super(context,DividerItemDecoration.VERTICAL);
        setDrawable(drawable);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect,view,parent,state);
        int position = parent.getChildAdapterPosition(view);

        int viewType = parent.getAdapter().getItemViewType(position);

        switch (viewType) {
            case 106:
            case 107:
                // The base call leaves top at 0 and bottom at the divider's intrinsic height, so
                // height() is that divider height; for example, a 4 px divider gives (0,0,0,4).
                outRect.set(0,0,0,outRect.height());

                break;

            default:
                outRect.set(0,0,0,0);
                break;
        }
    }
}
