/*
 * A ConstraintLayout that inflates a tooltip layout into itself and keeps that layout's container
 * view, so callers can later clear the container's side and bottom padding while keeping its top
 * padding.
 */
package com.renlavel.lottedutyfree.productdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlavel.lottedutyfree.R;

public class PcsTempTooltip extends ConstraintLayout {

    View container;

    public PcsTempTooltip(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public PcsTempTooltip(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public PcsTempTooltip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflating with this as the root attaches the layout as children, so the lookup below can
        // find the container.
        inflate(context, R.layout.pcs_temp_tooltip, this);
        container = findViewById(R.id.container);
    }

    public void setPadding() {
        int paddingTop = container.getPaddingTop();
        // Left, right and bottom become zero, and top keeps its inflated value.
        container.setPadding(0, paddingTop, 0, 0);
    }
}
