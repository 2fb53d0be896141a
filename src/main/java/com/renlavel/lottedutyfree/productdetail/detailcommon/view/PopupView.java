/*
 * Wraps an inflated popup layout: it shows a message, a close button and an optional button row
 * whose click either posts a navigation event for the VIP member registration page or runs a
 * caller-supplied listener. Use createPopup or the constructor with an already inflated view; the
 * caller is responsible for attaching popupView somewhere. Each setText call waits for the next
 * layout pass. If the text fits on one line, it resizes the content container and re-anchors the
 * close button, so setText should be called after the view is attached.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.res.ResourceIds;
import app.res.ResourceIds2;

import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.common.util.DensityUtils;

import app.link.UrlEvent;

import org.greenrobot.eventbus.EventBus;

public class PopupView {

    private TextView popupText;
    public View popupView;
    private final View btnClose;
    private TextView vipBtn;

    private ConstraintLayout content_container;
    private ConstraintLayout clVipBtn;

    public PopupView(View popupView) {
        this.popupView = popupView;
        this.popupText = popupView.findViewById(ResourceIds.popup_text);
        this.btnClose = popupView.findViewById(ResourceIds.btn_close);
        this.vipBtn = popupView.findViewById(ResourceIds.vip_btn);

        this.content_container = popupView.findViewById(ResourceIds.content_container);
        this.clVipBtn = popupView.findViewById(ResourceIds.cl_vip_btn);
        // Default action until setOnPopupButtonClickListener replaces it. Tapping posts a UrlEvent
        // on the default EventBus, and whichever subscriber handles UrlEvent opens the page.
        clVipBtn.setOnClickListener(v -> {
            String vipMemberRegUrl = DefineUrl.getBaseUrl(null, true, true) + "mypage/vipMemberRegForm";
            EventBus.getDefault().post(new UrlEvent(vipMemberRegUrl));
        });
    }

    public static PopupView createPopup(Context context){
        // Inflating with a null parent means the XML root's layout params are not applied until
        // the caller adds popupView to a parent.
        View popupView = LayoutInflater.from(context).inflate(ResourceIds2.popup_view, null);
        return new PopupView(popupView);
    }

    public void setOnPopupButtonClickListener(String btnText, View.OnClickListener callback) {
        // A null callback is ignored entirely: the row keeps its current visibility and text, and
        // the default VIP-registration listener stays in place.
        if (callback != null) {
            vipBtnShow();
            vipBtn.setText(btnText);
            clVipBtn.setOnClickListener(callback);
        }
    }

    public void setText(CharSequence text) {
        popupText.setText(text);
        // getLineCount is only meaningful after the TextView has been laid out, so the check runs
        // in a one-shot global layout listener rather than immediately after setText.
        popupText.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // For one-line text the container is fixed at 335dp (converted to pixels for
                    // the current density). The close button's bottom is pinned to the text's
                    // bottom with zero margin, so both share a baseline row; multi-line text keeps
                    // the layout's original constraints.
                    if (popupText.getLineCount() == 1) {
                        ConstraintLayout.LayoutParams constraintLayoutParams =
                            (ConstraintLayout.LayoutParams) content_container.getLayoutParams();
                        constraintLayoutParams.width = DensityUtils.dpToPx(popupView.getContext(), 335.f);
                        content_container.setLayoutParams(constraintLayoutParams);
                        content_container.requestLayout();
                        ConstraintSet constraintSet = new ConstraintSet();
                        constraintSet.clone(content_container);
                        constraintSet
                            .connect(btnClose.getId(), ConstraintSet.BOTTOM, popupText.getId(), ConstraintSet.BOTTOM, 0);
                        constraintSet.applyTo(content_container);
                    }
                    // Removing the listener makes the adjustment run once per setText call;
                    // without it, every later layout pass would re-apply the width and
                    // constraints.
                    popupText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

            });
    }

    public void vipBtnShow() {
        clVipBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Same as the CharSequence overload, but takes a string resource id; the one-line layout
     * adjustment is identical.
     */
    public void setText(int text) {
        popupText.setText(text);
        popupText.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (popupText.getLineCount() == 1) {
                        ConstraintLayout.LayoutParams constraintLayoutParams =
                            (ConstraintLayout.LayoutParams) content_container.getLayoutParams();
                        constraintLayoutParams.width = DensityUtils.dpToPx(popupView.getContext(), 335.f);
                        content_container.setLayoutParams(constraintLayoutParams);
                        content_container.requestLayout();
                        ConstraintSet constraintSet = new ConstraintSet();
                        constraintSet.clone(content_container);
                        constraintSet
                            .connect(btnClose.getId(), ConstraintSet.BOTTOM, popupText.getId(), ConstraintSet.BOTTOM, 0);
                        constraintSet.applyTo(content_container);
                    }
                    popupText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

            });
    }

}
