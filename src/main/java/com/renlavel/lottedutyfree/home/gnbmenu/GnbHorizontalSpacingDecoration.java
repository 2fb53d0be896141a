package com.renlavel.lottedutyfree.home.gnbmenu;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.home.gnbmenu.model.GnbMenuItem;
import com.renlavel.lottedutyfree.util.FileLogger;

import java.util.ArrayList;

/**
 * Horizontal gaps for the GNB strip. Edge spacing goes outside the first and last items, and
 * middle or wide spacing goes between.
 */
public class GnbHorizontalSpacingDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "c";

    private final int edgeSpacing;
    private int middleSpacing;
    private int wideSpacing;

    private ArrayList<GnbMenuItem> gnbList;

    public GnbHorizontalSpacingDecoration(int edgeSpacing) {
        this.edgeSpacing = edgeSpacing;
    }

    public GnbHorizontalSpacingDecoration(Context context, int edgeResId, ArrayList<GnbMenuItem> list) {
        this(context.getResources().getDimensionPixelSize(edgeResId));

        this.gnbList = list;
        middleSpacing = context.getResources().getDimensionPixelSize(R.dimen.gnb_middle_space);
        wideSpacing = context.getResources().getDimensionPixelSize(R.dimen.gnb_40th_space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // If the lookup throws, for example at position -1, currentName stays empty and the
        // middle spacing applies.
        String currentName = "";
        try {
            if (gnbList != null && gnbList.size() > 0) {
                int index = parent.getChildAdapterPosition(view);

                GnbMenuItem item = gnbList.get(index);
                currentName = item.getConnectUrl();
            }
        } catch (Exception e) {
            FileLogger.logDebug(TAG, "Exception = " + e.toString());
        }

        // The first item takes the left edge gap plus a middle gap, or the right edge gap too when
        // it is the only item.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = edgeSpacing;
            outRect.right = parent.getAdapter().getItemCount() == 1 ? edgeSpacing : middleSpacing;
        } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            // Last item
            outRect.right = edgeSpacing;
        } else {
            // Gaps sit on each item's right, so the wide gap follows the flagged item.
            if (!TextUtils.isEmpty(currentName)) {
                // Items whose URL contains new_YN=Y get the wider spacing
                if (currentName.contains("new_YN=Y")) {
                    outRect.right = wideSpacing;
                } else {
                    outRect.right = middleSpacing;
                }
            } else {
                outRect.right = middleSpacing;
            }
        }
    }
}
