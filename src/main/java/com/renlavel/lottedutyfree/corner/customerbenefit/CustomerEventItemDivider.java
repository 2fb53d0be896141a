/*
 * Draws a line divider below event rows only, reserving the drawable's intrinsic height as bottom
 * offset. The drawable is loaded from a resource and replaces the default DividerItemDecoration
 * drawable when it loads. No space is reserved for any other row type, or for an event row whose
 * next row has the footer type or type -1.
 */
package com.renlavel.lottedutyfree.corner.customerbenefit;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.renlavel.lottedutyfree.R;

public class CustomerEventItemDivider extends DividerItemDecoration {

    public static final String TAG = CustomerEventItemDivider.class.getSimpleName();

    Drawable divider;

    public CustomerEventItemDivider(Context context) {
        // 1 is DividerItemDecoration.VERTICAL, so the line is drawn horizontally between stacked
        // rows.
        super(context, 1);

        Drawable divider = ContextCompat.getDrawable(context, R.drawable.goods_list_line_divider);
        if (divider != null) {
            this.divider = divider;
            setDrawable(divider);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Reads the type of the row after this one to decide whether this event row gets bottom
        // space.
        int pos = parent.getChildAdapterPosition(view);
        int viewType = parent.getAdapter().getItemViewType(pos);
        int nextViewType = parent.getAdapter().getItemViewType(pos + 1);

        Log.d(TAG, "viewType:" + viewType);
        Log.d(TAG, "nextViewType:" + nextViewType);

        if (viewType == ItemType.CUSTOMER_BENEFIT_EVENT_ITEM) {
            // 다음 아이템이 푸터(199)이면 구분선 없음
            if (nextViewType == 199) {
                outRect.set(0, 0, 0, 0);
            } else if (nextViewType == -1) {
                outRect.set(0, 0, 0, 0);
            } else {
                int innerItemDividerHeight = divider.getIntrinsicHeight();
                outRect.set(0, 0, 0, innerItemDividerHeight);
            }
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
