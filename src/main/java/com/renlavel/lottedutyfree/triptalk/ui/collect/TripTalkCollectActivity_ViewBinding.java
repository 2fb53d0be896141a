/*
 * Binds the trip-talk collection screen's view fields to its layout and routes taps on the back
 * view to the activity. The constructor resolves every id under source, and unbind() clears the
 * fields and the single listener. As with other ButterKnife bindings, a missing id or wrong view
 * class fails at construction, and unbind is allowed once.
 */
package com.renlavel.lottedutyfree.triptalk.ui.collect;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.home.ActionBarLayout;
import com.renlavel.lottedutyfree.triptalk.view.AwsTransView;
import com.renlavel.lottedutyfree.triptalk.view.CustomSwipeToRefresh;

public class TripTalkCollectActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(); that state is what the second-call check tests.
     */
    private TripTalkCollectActivity target;

    /**
     * Only the back view gets a click listener here, so only it needs to be kept for detaching.
     */
    private View viewTextBack;

    public TripTalkCollectActivity_ViewBinding(final TripTalkCollectActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_triptalk_main, "field 'recyclerView'", RecyclerView.class);
        target.imageTopShadow = Utils.findRequiredViewAsType(source, R.id.image_top_shadow, "field 'imageTopShadow'", ImageView.class);
        target.contentScroll = Utils.findRequiredViewAsType(source, R.id.content_scroll, "field 'contentScroll'", ConstraintLayout.class);
        // The view is fetched untyped, then cast to ImageView for the field, while the listener is
        // set on the raw view.
        view = Utils.findRequiredView(source, R.id.text_back, "field 'textBack' and method 'onViewClicked'");
        target.textBack = Utils.castView(view, R.id.text_back, "field 'textBack'", ImageView.class);
        viewTextBack = view;
        // Taps are debounced, and the tapped view is passed to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // textBackBtn is only looked up here and gets no listener. Any click handling for it has
        // to be set by the activity.
        target.textBackBtn = Utils.findRequiredViewAsType(source, R.id.text_back_btn, "field 'textBackBtn'", TextView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.textNextBtn = Utils.findRequiredViewAsType(source, R.id.text_next_btn, "field 'textNextBtn'", TextView.class);
        target.imageAlarm = Utils.findRequiredViewAsType(source, R.id.image_alarm, "field 'imageAlarm'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppBarLayout.class);
        target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
        // The field is declared for the custom swipe-refresh class, so the layout must use that
        // class at this id, not a plain swipe layout.
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", CustomSwipeToRefresh.class);
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.bottom_nav, "field 'actionBar'", ActionBarLayout.class);
        target.fabTop = Utils.findRequiredViewAsType(source, R.id.fab_top, "field 'fabTop'", ImageView.class);
        target.imgAddBtn = Utils.findRequiredViewAsType(source, R.id.img_add_btn, "field 'imgAddBtn'", ImageView.class);
        target.top = Utils.findRequiredViewAsType(source, R.id.fab_top_container, "field 'top'", FrameLayout.class);
        target.clSearchResultContainer = Utils.findRequiredViewAsType(source, R.id.cl_search_result_container, "field 'clSearchResultContainer'", ConstraintLayout.class);
        target.awsTransView = Utils.findRequiredViewAsType(source, R.id.awsTransView, "field 'awsTransView'", AwsTransView.class);
        target.textAwsFail = Utils.findRequiredViewAsType(source, R.id.text_aws_fail, "field 'textAwsFail'", TextView.class);
    }

    @Override
    public void unbind() {
        TripTalkCollectActivity target = this.target;
        // Throws on repeated unbind instead of silently ignoring it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.imageTopShadow = null;
        target.contentScroll = null;
        target.textBack = null;
        target.textBackBtn = null;
        target.textTitle = null;
        target.textNextBtn = null;
        target.imageAlarm = null;
        target.toolbar = null;
        target.coordinator = null;
        target.layout = null;
        target.actionBar = null;
        target.fabTop = null;
        target.imgAddBtn = null;
        target.top = null;
        target.clSearchResultContainer = null;
        target.awsTransView = null;
        target.textAwsFail = null;

        // Detaching the listener releases the anonymous handler, which holds the activity.
        viewTextBack.setOnClickListener(null);
        viewTextBack = null;
    }
}
