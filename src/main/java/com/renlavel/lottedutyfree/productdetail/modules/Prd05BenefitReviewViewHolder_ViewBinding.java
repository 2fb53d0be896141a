/*
 * The constructor requires a view with id descriptionContentContainer in the source view, throwing
 * if it is absent, then throws a NullPointerException, so no instance is returned. unbind always
 * throws IllegalStateException.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class Prd05BenefitReviewViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public Prd05BenefitReviewViewHolder_ViewBinding(Prd05BenefitReviewViewHolder target, View source) {
        View view = Utils.findRequiredView(source, R.id.descriptionContentContainer, "field 'descriptionContentContainer'");
        throw null;
    }

    @Override
    @CallSuper
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
