package com.renlavel.lottedutyfree.search.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.search.resultmodule.SearchResultViewType;

public class SearchDividerItemDecoration extends DividerItemDecoration implements SearchResultViewType {

    public SearchDividerItemDecoration(Context context, Drawable drawable) {
        super(context, LinearLayoutManager.VERTICAL);
        setDrawable(drawable);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // For a vertical list with a drawable set, super leaves a bottom offset equal to the
        // divider height, which outRect.height() reads back below.
        super.getItemOffsets(outRect, view, parent, state);
        int viewType = parent.getAdapter().getItemViewType(parent.getChildAdapterPosition(view));
        // Only view types 106 and 107 keep the divider space. Every other type gets no offset at
        // all.
        switch (viewType) {
            case 106:
            case 107:
                outRect.set(0, 0, 0, outRect.height());
                break;
            default:
                outRect.set(0, 0, 0, 0);
        }
    }
}
