/*
 * Binds the holder's tabContainer field to the tab_container FrameLayout and nulls it again on
 * unbind. The lookup throws if the id is missing or the view is not a FrameLayout.
 */
package com.renlavel.lottedutyfree.corner.customerbenefit.viewholder;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class CustomerBenefitTabViewHolder_ViewBinding implements Unbinder {
    private CustomerBenefitTabViewHolder target;

    public CustomerBenefitTabViewHolder_ViewBinding(CustomerBenefitTabViewHolder target,
                                                    View source) {
        this.target = target;

        target.tabContainer = Utils.findRequiredViewAsType(source, R.id.tab_container, "field 'tabContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CustomerBenefitTabViewHolder target = this.target;
        // Unbinding works only once; a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabContainer = null;
    }
}
