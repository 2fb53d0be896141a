/*
 * Wraps the classification seek bar in a ConstraintLayout. The constructor inflates the
 * classification layout into this view and looks up the PrdClassificationView inside it, and
 * setOnReturnListener forwards a listener to that inner view.
 */
package com.renlavel.lottedutyfree.productdetail.views.classification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlavel.lottedutyfree.LayoutIds;
import com.renlavel.lottedutyfree.ViewIds;

public class PrdClassification extends ConstraintLayout {

    private PrdClassificationView view;

    public PrdClassification(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context, attrs);
    }

    protected void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(LayoutIds.prd_classification, this, true);
        this.view = (PrdClassificationView) this.findViewById(ViewIds.prd_classification_view);
    }

    /**
     * Does nothing if the inflated layout has no view with that id, because findViewById then
     * returned null.
     */
    public void setOnReturnListener(PrdClassificationView.ReturnIndexListener listener) {
        if(this.view != null) {
            this.view.setReturnIndexListener(listener);
        }
    }
}
