/*
 * Connects the four permission buttons to their views under the row and nulls them on unbind,
 * following ButterKnife's Unbinder contract.
 */
package com.renlavel.lottedutyfree.privatesetting.viewholder;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class SettingPermissionViewHolder_ViewBinding implements Unbinder {

    private SettingPermissionViewHolder target;

    public SettingPermissionViewHolder_ViewBinding(SettingPermissionViewHolder target, View view) {
        this.target = target;

        // Each lookup throws with the quoted field name if the button is missing or is not a
        // Button, so a layout that lacks any of the four ids fails at bind time.
        target.camera = Utils.findRequiredViewAsType(view, R.id.btn_camera_toggle, "field 'camera'", Button.class);
        target.storage = Utils.findRequiredViewAsType(view, R.id.btn_storage_toggle, "field 'storage'", Button.class);
        target.mike = Utils.findRequiredViewAsType(view, R.id.btn_mike_toggle, "field 'mike'", Button.class);
        target.phone = Utils.findRequiredViewAsType(view, R.id.btn_phone_toggle, "field 'phone'", Button.class);
    }

    @Override
    public void unbind() {
        SettingPermissionViewHolder target = this.target;

        // Unbinding twice throws, because the first call clears the target reference.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.camera = null;
            target.storage = null;
            target.mike = null;
            target.phone = null;
        }
    }
}
