/*
 * Connects the holder's message and button fields to their views under the row and nulls them on
 * unbind, following ButterKnife's Unbinder contract.
 */
package com.renlavel.lottedutyfree.privatesetting.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class SettingLoginViewHolder_ViewBinding implements Unbinder {

    private SettingLoginViewHolder target;

    public SettingLoginViewHolder_ViewBinding(SettingLoginViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with the field name if the view is absent or has another type.
        target.msg = Utils.findRequiredViewAsType(source, R.id.tv_login_msg, "field 'msg'", TextView.class);
        target.login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'login'", Button.class);
    }

    @Override
    public void unbind() {
        SettingLoginViewHolder target = this.target;

        // A repeated unbind throws instead of returning quietly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.msg = null;
            target.login = null;
        }
    }
}
