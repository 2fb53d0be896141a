/*
 * ListView that ignores the height it is offered and measures itself against a very large AT_MOST
 * limit, so its measured height covers all of its rows.
 */
package com.renlavel.lottedutyfree.brand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class WrapContentListView extends ListView {

    public WrapContentListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentListView(final Context context) {
        super(context);
    }

    public WrapContentListView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        // The top two bits of a MeasureSpec hold the mode, so the size is shifted right by 2 to
        // fit the remaining bits.
        final int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
