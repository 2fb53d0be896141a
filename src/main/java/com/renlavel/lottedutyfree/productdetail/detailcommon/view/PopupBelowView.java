/*
 * Wraps an inflated popup_below layout and keeps its text, close button and content container;
 * setText sets the text and, after the next layout, widens single-line popups and lines the close
 * button up with the text.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.renlavel.lottedutyfree.common.util.DensityUtils;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public class PopupBelowView {
    private TextView popupText;
    private final View btnClose;
    private ConstraintLayout content_container;

    public View popupView;

    /**
     * Binds the children by id, so any view passed in must contain the popup_text, btn_close and
     * content_container ids.
     */
    public PopupBelowView(View v) {
        popupView = v;
        popupText = v.findViewById(ResourceIds.popup_text);
        btnClose = v.findViewById(ResourceIds.btn_close);
        content_container = v.findViewById(ResourceIds.content_container);
    }

    public static PopupBelowView createPopup(Context context) {
        // With a null root the returned view has no layout params until the caller attaches it.
        View v = LayoutInflater.from(context).inflate(ResourceIds2.popup_below, null);
        return new PopupBelowView(v);
    }

    public void setText(CharSequence text) {
        popupText.setText(text);
        // The line count is known only after layout, so the check waits for the next global layout
        // pass; the listener removes itself after one run, and each setText call adds a new one.
        popupText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // With a single line, the container becomes 315 dp wide and the close button's
                // bottom is tied to the text's bottom; text that wraps leaves the layout
                // unchanged.
                if(popupText.getLineCount() == 1) {
                    ConstraintLayout.LayoutParams cl = (ConstraintLayout.LayoutParams) content_container.getLayoutParams();
                    cl.width = DensityUtils.dpToPx(popupView.getContext(), 315);
                    content_container.setLayoutParams(cl);
                    content_container.requestLayout();
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(content_container);
                    constraintSet.connect(btnClose.getId(), ConstraintSet.BOTTOM, popupText.getId(), ConstraintSet.BOTTOM, 0);
                    constraintSet.applyTo(content_container);
                }
                popupText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
}
