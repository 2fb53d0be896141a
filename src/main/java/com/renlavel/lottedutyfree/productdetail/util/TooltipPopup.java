/*
 * Wraps a tooltip layout with message text, a close button and a content container. setMessage
 * sets the text and defers a one-time check until layout has run, because the line count is only
 * known after measuring. If the message fits on one line, the container is widened and the close
 * button is realigned.
 */
package com.renlavel.lottedutyfree.productdetail.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.util.DisplayUtil;

public class TooltipPopup {
    public View root;
    private TextView text;
    private final View closeButton;
    private ConstraintLayout container;

    public TooltipPopup(View root) {
        this.root = root;
        text = root.findViewById(R.id.text);

        closeButton = root.findViewById(R.id.btn_close);
        container = root.findViewById(R.id.content_container);
    }

    public static TooltipPopup create(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.product_detail_tooltip_popup_view, null);
        return new TooltipPopup(view);
    }

    public void setMessage(CharSequence message) {
        text.setText(message);

        // Each setMessage call adds a new listener, and it removes itself after its first callback
        // whether or not the text was one line.
        text.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 한줄 일 때 레이아웃 수정
                if (text.getLineCount() == 1) {
                    // The cast requires the container's parent to be a ConstraintLayout, or this
                    // throws ClassCastException.
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) container.getLayoutParams();
                    params.width = DisplayUtil.dpToPx(root.getContext(), 335f);
                    container.setLayoutParams(params);
                    container.requestLayout();
                    // close 버튼 하단을 텍스트 하단에 맞춤
                    ConstraintSet constraintSet = new ConstraintSet();
                    // Cloning copies the current constraints of the container's children, so
                    // applying the set changes only the close button's bottom link.
                    constraintSet.clone(container);
                    constraintSet.connect(closeButton.getId(), ConstraintSet.BOTTOM, text.getId(), ConstraintSet.BOTTOM, 0);
                    constraintSet.applyTo(container);
                }
                text.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
}
