/*
 * Binds the view fields of TripTalkMyPageActivity by id from a source view. For six of those
 * views, it also installs debouncing click listeners that all call the activity's onViewClicked
 * with the clicked view. The constructor performs every lookup and listener setup. The six
 * clickable views are kept in fields so that unbind can detach their listeners after nulling the
 * activity's fields. unbind may run only once.
 */
package com.renlavel.lottedutyfree.triptalk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.home.ActionBarLayout;

public class TripTalkMyPageActivity_ViewBinding implements Unbinder {
    private TripTalkMyPageActivity target;

    /**
     * These views are held only so that unbind can remove the click listeners set on them.
     */
    private View viewImgAddBtn;
    private View viewLlMylistTab;
    private View viewLlMylikeTab;
    private View viewLlMyrippleCount;
    private View viewTextBack;
    private View viewTextNextBtn;

    public TripTalkMyPageActivity_ViewBinding(TripTalkMyPageActivity target, View source) {
        this.target = target;

        target.contentScroll = Utils.findRequiredViewAsType(source, R.id.content_scroll, "field 'contentScroll'", ConstraintLayout.class);
        target.fabTop = Utils.findRequiredViewAsType(source, R.id.fab_top, "field 'fabTop'", ImageView.class);
        // A single temporary is reused for each view that needs both a field and a click listener.
        View view;
        // The description names both the field and the method, so a missing view reports both
        // uses.
        view = Utils.findRequiredView(source, R.id.img_add_btn, "field 'imgAddBtn' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView and fails with the field name if it
        // is not.
        target.imgAddBtn = Utils.castView(view, R.id.img_add_btn, "field 'imgAddBtn'", ImageView.class);
        viewImgAddBtn = view;
        // The listener suppresses repeated clicks in quick succession. It passes the clicked view
        // on, so onViewClicked must tell the sources apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.btnLogo = Utils.findRequiredViewAsType(source, R.id.btn_logo, "field 'btnLogo'", ImageView.class);
        target.imageGuideBtn = Utils.findRequiredViewAsType(source, R.id.image_guid_btn, "field 'imageGuideBtn'", ImageView.class);
        target.textMypage = Utils.findRequiredViewAsType(source, R.id.text_mypage, "field 'textMypage'", TextView.class);
        target.imageviewNew = Utils.findRequiredViewAsType(source, R.id.imageview_new, "field 'imageviewNew'", ImageView.class);
        target.clSearchResultContainer = Utils.findRequiredViewAsType(source, R.id.cl_search_result_container, "field 'clSearchResultContainer'", ConstraintLayout.class);
        target.textMylistCount = Utils.findRequiredViewAsType(source, R.id.text_mylist_count, "field 'textMylistCount'", TextView.class);
        // Same pattern as the add button: the view is found, cast to LinearLayout, stored for
        // unbind and given a click listener.
        view = Utils.findRequiredView(source, R.id.ll_mylist_tab, "field 'llMylistTab' and method 'onViewClicked'");
        target.llMylistTab = Utils.castView(view, R.id.ll_mylist_tab, "field 'llMylistTab'", LinearLayout.class);
        viewLlMylistTab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.textMylikeCount = Utils.findRequiredViewAsType(source, R.id.text_mylike_count, "field 'textMylikeCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_mylike_tab, "field 'llMylikeTab' and method 'onViewClicked'");
        target.llMylikeTab = Utils.castView(view, R.id.ll_mylike_tab, "field 'llMylikeTab'", LinearLayout.class);
        viewLlMylikeTab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.textMyrippleCount = Utils.findRequiredViewAsType(source, R.id.text_myripple_count, "field 'textMyrippleCount'", TextView.class);
        // Same pattern again, for the reply count row.
        view = Utils.findRequiredView(source, R.id.ll_myripple_count, "field 'llMyrippleCount' and method 'onViewClicked'");
        target.llMyrippleCount = Utils.castView(view, R.id.ll_myripple_count, "field 'llMyrippleCount'", LinearLayout.class);
        viewLlMyrippleCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
        target.textMyList = Utils.findRequiredViewAsType(source, R.id.text_mylist, "field 'textMyList'", TextView.class);
        target.textMyLike = Utils.findRequiredViewAsType(source, R.id.text_mylike, "field 'textMyLike'", TextView.class);
        target.textComment = Utils.findRequiredViewAsType(source, R.id.text_comment, "field 'textComment'", TextView.class);
        target.top = Utils.findRequiredViewAsType(source, R.id.fab_top_container, "field 'top'", ViewGroup.class);
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.bottom_nav, "field 'actionBar'", ActionBarLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        // Here the toolbar id is bound as an AppBarLayout, whereas the candy page binds the same
        // id as a LinearLayout; each cast must match its own layout.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", AppBarLayout.class);
        // The back and next controls also route their clicks through onViewClicked rather than
        // through separate handlers.
        view = Utils.findRequiredView(source, R.id.text_back, "field 'textBack' and method 'onViewClicked'");
        target.textBack = Utils.castView(view, R.id.text_back, "field 'textBack'", ImageView.class);
        viewTextBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.textBackBtn = Utils.findRequiredViewAsType(source, R.id.text_back_btn, "field 'textBackBtn'", TextView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_next_btn, "field 'textNextBtn' and method 'onViewClicked'");
        target.textNextBtn = Utils.castView(view, R.id.text_next_btn, "field 'textNextBtn'", TextView.class);
        viewTextNextBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imageTopShadow = Utils.findRequiredViewAsType(source, R.id.image_top_shadow, "field 'imageTopShadow'", ImageView.class);
        target.imageAlarm = Utils.findRequiredViewAsType(source, R.id.image_alarm, "field 'imageAlarm'", ImageView.class);
        target.imageNewAlarm = Utils.findRequiredViewAsType(source, R.id.image_new_alarm, "field 'imageNewAlarm'", ImageView.class);
        // These views are bound as plain Views, without a type check.
        target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
        target.mypageTabLayout = Utils.findRequiredView(source, R.id.mypage_tab_layout, "field 'mypageTabLayout'");
        target.viewLine1 = Utils.findRequiredView(source, R.id.bottom_line1, "field 'viewLine1'");
        target.viewLine2 = Utils.findRequiredView(source, R.id.bottom_line2, "field 'viewLine2'");
        target.viewLine3 = Utils.findRequiredView(source, R.id.bottom_line3, "field 'viewLine3'");
        target.imageCandy = Utils.findRequiredViewAsType(source, R.id.image_candy, "field 'imageCandy'", ImageView.class);
    }

    @Override
    public void unbind() {
        TripTalkMyPageActivity target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the activity holding no references to the views.
        target.contentScroll = null;
        target.fabTop = null;
        target.imgAddBtn = null;
        target.btnLogo = null;
        target.imageGuideBtn = null;
        target.textMypage = null;
        target.imageviewNew = null;
        target.clSearchResultContainer = null;
        target.textMylistCount = null;
        target.llMylistTab = null;
        target.textMylikeCount = null;
        target.llMylikeTab = null;
        target.textMyrippleCount = null;
        target.llMyrippleCount = null;
        target.llTab = null;
        target.textMyList = null;
        target.textMyLike = null;
        target.textComment = null;
        target.top = null;
        target.actionBar = null;
        target.viewPager = null;
        target.toolBar = null;
        target.textBack = null;
        target.textBackBtn = null;
        target.textTitle = null;
        target.textNextBtn = null;
        target.imageTopShadow = null;
        target.imageAlarm = null;
        target.imageNewAlarm = null;
        target.viewBottomLine = null;
        target.mypageTabLayout = null;
        target.viewLine1 = null;
        target.viewLine2 = null;
        target.viewLine3 = null;
        target.imageCandy = null;

        // Each anonymous listener captures target. Clearing the listeners from the stored views
        // removes those last links from the views back to the activity, and each stored reference
        // is read before it is set to null.
        viewImgAddBtn.setOnClickListener(null);
        viewImgAddBtn = null;
        viewLlMylistTab.setOnClickListener(null);
        viewLlMylistTab = null;
        viewLlMylikeTab.setOnClickListener(null);
        viewLlMylikeTab = null;
        viewLlMyrippleCount.setOnClickListener(null);
        viewLlMyrippleCount = null;
        viewTextBack.setOnClickListener(null);
        viewTextBack = null;
        viewTextNextBtn.setOnClickListener(null);
        viewTextNextBtn = null;
    }
}
