/*
 * Binding for the free-gift item holder: the constructor requires an ImageView with id
 * gift_product_image in the source view and then throws a NullPointerException, so it never
 * returns an instance.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class Prd05BenefitReviewViewHolder$FreeGiftItemViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public Prd05BenefitReviewViewHolder$FreeGiftItemViewHolder_ViewBinding(Prd05BenefitReviewViewHolder.FreeGiftItemViewHolder target, View source) {
        ImageView imageView = Utils.findRequiredViewAsType(source, R.id.gift_product_image, "field 'giftProductImage'", ImageView.class);
        throw null;
    }

    @Override
    @CallSuper
    public void unbind() {
        // Throws on every call, because no bindings are ever held.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
