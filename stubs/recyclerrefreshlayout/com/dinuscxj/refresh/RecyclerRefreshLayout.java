// Stand-in for com.dinuscxj:recyclerrefreshlayout (not served by Maven Central): pull to refresh built on androidx
// SwipeRefreshLayout with its own spinner; a refresh view handed in is kept but not drawn.
package com.dinuscxj.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RecyclerRefreshLayout extends SwipeRefreshLayout {
    private RefreshStyle refreshStyle = RefreshStyle.NORMAL;
    private View refreshView;

    public RecyclerRefreshLayout(Context context) {
        super(context);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshStyle(RefreshStyle refreshStyle) {
        this.refreshStyle = refreshStyle;
    }

    /** How far (px) the spinner travels down while refreshing. */
    public void setRefreshTargetOffset(float offset) {
        setProgressViewEndTarget(false, (int) offset);
    }

    public void setRefreshView(View refreshView, ViewGroup.LayoutParams params) {
        refreshView.setLayoutParams(params);
        this.refreshView = refreshView;
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : listener::onRefresh);
    }

    public enum RefreshStyle {
        NORMAL
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
