/*
 * Looks up a TextView with id normal_dollar_price in the source view, which throws if it is
 * missing, then throws a NullPointerException through throw null, so the constructor never
 * returns; unbind always throws IllegalStateException.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class Prd04PriceViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public Prd04PriceViewHolder_ViewBinding(Prd04PriceViewHolder target, View source) {
        TextView textView = Utils.findRequiredViewAsType(source, R.id.normal_dollar_price, "field 'normalDollarPrice'", TextView.class);
        throw null;
    }

    @Override
    @CallSuper
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
