/*
 * Connects a DepartInfoTypeAViewHolder to the views of its row and routes eight clickable views to
 * the holder's handlers. Most views are required lookups cast to their class. Three separator
 * views are optional and may be null. Six of the clickable views are also stored on the holder
 * through castView, while the see-details and learn-more buttons are kept only in this binding.
 * unbind nulls the 34 holder fields, then removes the eight listeners, and may be called only
 * once.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public final class DepartInfoTypeAViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    private DepartInfoTypeAViewHolder target;

    /**
     * These hold the clickable views so unbind can remove their listeners. They are kept apart
     * from the holder's fields, even where both point to the same view.
     */
    private View selectDepartSiteView;
    private View clearView;
    private View departTimeView;
    private View queryDepartInfoView;
    private View orderTimeGuideView;
    private View recentDepartInfoView;
    private View seeDetailsView;
    private View learnMoreView;

    @UiThread
    public DepartInfoTypeAViewHolder_ViewBinding(final DepartInfoTypeAViewHolder target, View source) {
        this.target = target;

        // btnSelectDepartSite is the FrameLayout btn_select_depart_site. It is a different view
        // from the clickable container bound just below, and only the container gets a listener.
        target.btnSelectDepartSite = Utils.findRequiredViewAsType(source, R.id.btn_select_depart_site, "field 'btnSelectDepartSite'", FrameLayout.class);
        // For a clickable field, the view is found once with findRequiredView, and castView then
        // checks its class. A missing id throws IllegalStateException naming the handler method,
        // while a wrong class throws naming the field.
        View selectDepartSiteView = Utils.findRequiredView(source, R.id.cl_btn_select_depart_site_container, "method 'onClickDepartSite'");
        target.btnSelectDepartSiteContainer = Utils.castView(selectDepartSiteView, R.id.cl_btn_select_depart_site_container, "field 'btnSelectDepartSiteContainer'", ConstraintLayout.class);
        // The local shadows the field of the same name, so this. is needed to store it.
        this.selectDepartSiteView = selectDepartSiteView;
        // onClickDepartSite takes no argument, so the clicked view is dropped; learn-more further
        // down is the only handler given the view.
        selectDepartSiteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDepartSite();
            }
        });
        // The clear container is both the btnClearContainer field and the view whose clicks go to
        // onClickClear.
        View clearView = Utils.findRequiredView(source, R.id.cl_btn_clear_container, "method 'onClickClear'");
        target.btnClearContainer = Utils.castView(clearView, R.id.cl_btn_clear_container, "field 'btnClearContainer'", ConstraintLayout.class);
        this.clearView = clearView;
        clearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickClear();
            }
        });
        target.departPlaceName = Utils.findRequiredViewAsType(source, R.id.depart_place, "field 'departPlaceName'", TextView.class);
        // This clickable view is cast to FrameLayout rather than ConstraintLayout like the other
        // containers, so changing its class in the layout makes castView throw.
        View departTimeView = Utils.findRequiredView(source, R.id.btn_select_depart_time, "method 'onClickDepartTime'");
        target.btnSelectDepartTime = Utils.castView(departTimeView, R.id.btn_select_depart_time, "field 'btnSelectDepartTime'", FrameLayout.class);
        this.departTimeView = departTimeView;
        departTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDepartTime();
            }
        });
        // The query container's clicks call onClickQueryDepartInfo, and the same view is stored as
        // btnQueryDepartInfoContainer.
        View queryDepartInfoView = Utils.findRequiredView(source, R.id.cl_btn_query_depart_info_container, "method 'onClickQueryDepartInfo'");
        target.btnQueryDepartInfoContainer = Utils.castView(queryDepartInfoView, R.id.cl_btn_query_depart_info_container, "field 'btnQueryDepartInfoContainer'", ConstraintLayout.class);
        this.queryDepartInfoView = queryDepartInfoView;
        queryDepartInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickQueryDepartInfo();
            }
        });
        // The departTime field holds the TextView with the text_depart_place id.
        target.departTime = Utils.findRequiredViewAsType(source, R.id.text_depart_place, "field 'departTime'", TextView.class);
        // Clicks call onClickOderTimeGuide by that exact name, so renaming it on the holder must
        // be matched here.
        View orderTimeGuideView = Utils.findRequiredView(source, R.id.btn_order_time_guide, "method 'onClickOderTimeGuide'");
        target.btnOrderTimeGuide = Utils.castView(orderTimeGuideView, R.id.btn_order_time_guide, "field 'btnOrderTimeGuide'", LinearLayout.class);
        this.orderTimeGuideView = orderTimeGuideView;
        orderTimeGuideView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOderTimeGuide();
            }
        });
        target.learnMoreGuideImage = Utils.findRequiredViewAsType(source, R.id.image_guide, "field 'learnMoreGuideImage'", ImageView.class);
        // learnMoreContainer, queryResult and detailExplainContainer are checked only as
        // ViewGroup, so any layout class passes.
        target.learnMoreContainer = Utils.findRequiredViewAsType(source, R.id.learn_more_container, "field 'learnMoreContainer'", ViewGroup.class);
        target.learnMoreGuideContents = Utils.findRequiredViewAsType(source, R.id.beforeshop_learnmore_conents_container, "field 'learnMoreGuideContents'", LinearLayout.class);
        // dahedLine uses plain findViewById and is null when the layout has no dahed_line view.
        // The same holds for dividerLearnMore and middleBar below, so any use of these three needs
        // a null check.
        target.dahedLine = source.findViewById(R.id.dahed_line);
        target.departInfoTitle = Utils.findRequiredViewAsType(source, R.id.beforeshop_departinfo_title, "field 'departInfoTitle'", TextView.class);
        target.availableTimeDesc = Utils.findRequiredViewAsType(source, R.id.available_time_des, "field 'availableTimeDesc'", TextView.class);
        target.queryResult = Utils.findRequiredViewAsType(source, R.id.query_result, "field 'queryResult'", ViewGroup.class);
        target.textDDay = Utils.findRequiredViewAsType(source, R.id.text_d_day, "field 'textDDay'", TextView.class);
        // The timer is split across three required TextViews, hours, mins and secs, and
        // construction throws if any one is missing.
        target.hours = Utils.findRequiredViewAsType(source, R.id.timer_hours, "field 'hours'", TextView.class);
        target.mins = Utils.findRequiredViewAsType(source, R.id.timer_mins, "field 'mins'", TextView.class);
        target.secs = Utils.findRequiredViewAsType(source, R.id.timer_secs, "field 'secs'", TextView.class);
        // The three order-available messages and the three detail-explain texts are each required,
        // so the layout must define all six ids.
        target.orderAvailableMessage1 = Utils.findRequiredViewAsType(source, R.id.bfshop_order_available_message1, "field 'orderAvailableMessage1'", TextView.class);
        target.orderAvailableMessage2 = Utils.findRequiredViewAsType(source, R.id.bfshop_order_available_message2, "field 'orderAvailableMessage2'", TextView.class);
        target.orderAvailableMessage3 = Utils.findRequiredViewAsType(source, R.id.bfshop_order_available_message3, "field 'orderAvailableMessage3'", TextView.class);
        target.detailExplainText1 = Utils.findRequiredViewAsType(source, R.id.detail_explain_text1, "field 'detailExplainText1'", TextView.class);
        target.detailExplainText2 = Utils.findRequiredViewAsType(source, R.id.detail_explain_text2, "field 'detailExplainText2'", TextView.class);
        target.detailExplainText3 = Utils.findRequiredViewAsType(source, R.id.detail_explain_text3, "field 'detailExplainText3'", TextView.class);
        target.imgMorePickupDown = Utils.findRequiredViewAsType(source, R.id.img_more_pickup_down, "field 'imgMorePickupDown'", ImageView.class);
        target.dividerLearnMore = source.findViewById(R.id.divider_learn_more);
        target.detailExplainContainer = Utils.findRequiredViewAsType(source, R.id.beforeshop_detail_explain_container, "field 'detailExplainContainer'", ViewGroup.class);
        // departInfo is the TextView btn_recent_departinfo; the clickable view is its container,
        // bound next.
        target.departInfo = Utils.findRequiredViewAsType(source, R.id.btn_recent_departinfo, "field 'departInfo'", TextView.class);
        View recentDepartInfoView = Utils.findRequiredView(source, R.id.cl_btn_recent_departinfo_container, "method 'onClickRecentDepartInfo'");
        target.departInfoContainer = Utils.castView(recentDepartInfoView, R.id.cl_btn_recent_departinfo_container, "field 'departInfoContainer'", ConstraintLayout.class);
        this.recentDepartInfoView = recentDepartInfoView;
        recentDepartInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRecentDepartInfo();
            }
        });
        target.airPortImg = Utils.findRequiredViewAsType(source, R.id.airport_img, "field 'airPortImg'", ImageView.class);
        target.middleBar = source.findViewById(R.id.middle_bar);
        target.queryResultTextAvailableTimeWrapper = Utils.findRequiredViewAsType(source, R.id.text_availbale_time_wrapper, "field 'queryResultTextAvailableTimeWrapper'", LinearLayout.class);
        target.queryResultContainer = Utils.findRequiredViewAsType(source, R.id.query_result_container, "field 'queryResultContainer'", FrameLayout.class);
        // seeDetails and learnMore have no holder field. The binding keeps the only reference,
        // which it needs for removing the listener.
        View seeDetailsView = Utils.findRequiredView(source, R.id.btn_beforeshop_see_details, "method 'onClickSeeDetails'");
        this.seeDetailsView = seeDetailsView;
        seeDetailsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSeeDetails();
            }
        });
        View learnMoreView = Utils.findRequiredView(source, R.id.btn_learn_more_guide, "method 'onLearnMoreClick'");
        this.learnMoreView = learnMoreView;
        // onLearnMoreClick is the only handler that receives the clicked view.
        learnMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLearnMoreClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field makes a second call throw here, before
        // any view is touched.
        DepartInfoTypeAViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every holder field is nulled, including the optional ones, whether or not they were
        // found.
        target.btnSelectDepartSite = null;
        target.btnSelectDepartSiteContainer = null;
        target.btnClearContainer = null;
        target.departPlaceName = null;
        target.btnSelectDepartTime = null;
        target.btnQueryDepartInfoContainer = null;
        target.departTime = null;
        target.btnOrderTimeGuide = null;
        target.learnMoreGuideImage = null;
        target.learnMoreContainer = null;
        target.learnMoreGuideContents = null;
        target.dahedLine = null;
        target.departInfoTitle = null;
        target.availableTimeDesc = null;
        target.queryResult = null;
        target.textDDay = null;
        target.hours = null;
        target.mins = null;
        target.secs = null;
        target.orderAvailableMessage1 = null;
        target.orderAvailableMessage2 = null;
        target.orderAvailableMessage3 = null;
        target.detailExplainText1 = null;
        target.detailExplainText2 = null;
        target.detailExplainText3 = null;
        target.imgMorePickupDown = null;
        target.dividerLearnMore = null;
        target.detailExplainContainer = null;
        target.departInfo = null;
        target.departInfoContainer = null;
        target.airPortImg = null;
        target.middleBar = null;
        target.queryResultTextAvailableTimeWrapper = null;
        target.queryResultContainer = null;


        // The listeners are removed after the fields are cleared. Each anonymous listener captured
        // target, so a listener left attached would keep the holder reachable from its view.
        selectDepartSiteView.setOnClickListener(null);
        selectDepartSiteView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        departTimeView.setOnClickListener(null);
        departTimeView = null;
        queryDepartInfoView.setOnClickListener(null);
        queryDepartInfoView = null;
        orderTimeGuideView.setOnClickListener(null);
        orderTimeGuideView = null;
        recentDepartInfoView.setOnClickListener(null);
        recentDepartInfoView = null;
        seeDetailsView.setOnClickListener(null);
        seeDetailsView = null;
        learnMoreView.setOnClickListener(null);
        learnMoreView = null;
    }
}
