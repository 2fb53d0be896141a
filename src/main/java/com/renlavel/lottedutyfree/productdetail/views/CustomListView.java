/*
 * A ListView that never intercepts touch events, so each gesture goes first to the touched child
 * and reaches the list itself only when no child consumes it.
 */
package com.renlavel.lottedutyfree.productdetail.views;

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

    public interface InterceptListener{
    }
}
