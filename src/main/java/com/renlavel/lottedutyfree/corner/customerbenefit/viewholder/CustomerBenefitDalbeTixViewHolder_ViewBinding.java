/*
 * Binds the holder's pager and root fields by looking up their ids in the given view, and clears
 * them again on unbind. Utils.findRequiredView throws if an id is absent, naming the field in the
 * message.
 */
package com.renlavel.lottedutyfree.corner.customerbenefit.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class CustomerBenefitDalbeTixViewHolder_ViewBinding implements Unbinder {
    private CustomerBenefitDalbeTixViewHolder target;

    public CustomerBenefitDalbeTixViewHolder_ViewBinding(CustomerBenefitDalbeTixViewHolder target,
                                                          View source) {
        this.target = target;

        target.pager = Utils.findRequiredViewAsType(source, R.id.u_viewpager, "field 'pager'", UltraViewPager.class);
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    }

    @Override
    public void unbind() {
        CustomerBenefitDalbeTixViewHolder target = this.target;
        // Unbinding works only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pager = null;
        target.root = null;
    }
}
