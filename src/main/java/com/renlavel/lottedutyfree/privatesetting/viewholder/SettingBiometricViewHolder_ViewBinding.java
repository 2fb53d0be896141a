/*
 * Connects the row's container and toggle button to their views under the item and releases them
 * on unbind, following ButterKnife's Unbinder contract.
 */
package com.renlavel.lottedutyfree.privatesetting.viewholder;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class SettingBiometricViewHolder_ViewBinding implements Unbinder {

    private SettingBiometricViewHolder target;

    public SettingBiometricViewHolder_ViewBinding(SettingBiometricViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the view is absent or has
        // another type.
        target.parent = Utils.findRequiredViewAsType(source, R.id.setting_root_view, "field 'parent'", ConstraintLayout.class);
        target.toggleButton = Utils.findRequiredViewAsType(source, R.id.btn_biometirc_toggle, "field 'toggleButton'", Button.class);
    }

    @Override
    public void unbind() {
        SettingBiometricViewHolder target = this.target;

        // A second unbind throws rather than clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.parent = null;
            target.toggleButton = null;
        }
    }
}
