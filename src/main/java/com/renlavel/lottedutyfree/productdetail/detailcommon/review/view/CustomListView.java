/*
 * ListView whose onInterceptTouchEvent always returns false, so a touch that a child view handles
 * reaches that child rather than being taken by the list for scrolling.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.review.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class CustomListView extends ListView {
    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    public void setInterceptListener(InterceptListener listener) {

    }

    public interface InterceptListener {
    }
}
