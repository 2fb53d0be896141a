/*
 * Connects the holder's two text fields to their views under the row and clears them again on
 * unbind, following ButterKnife's Unbinder contract.
 */
package com.renlavel.lottedutyfree.privatesetting.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class SettingAppVersionViewHolder_ViewBinding implements Unbinder {

    private SettingAppVersionViewHolder target;

    public SettingAppVersionViewHolder_ViewBinding(SettingAppVersionViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the view is missing or has
        // another type.
        target.appVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'appVersion'", TextView.class);
        target.massage = Utils.findRequiredViewAsType(source, R.id.tv_version_msg, "field 'massage'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingAppVersionViewHolder target = this.target;

        // A second unbind throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.appVersion = null;
            target.massage = null;
        }
    }
}
