/*
 * Connects the holder's name, code and container fields to their views under the row and nulls
 * them on unbind, following ButterKnife's Unbinder contract.
 */
package com.renlavel.lottedutyfree.privatesetting.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class SettingLanguageViewHolder_ViewBinding implements Unbinder {

    private SettingLanguageViewHolder target;

    public SettingLanguageViewHolder_ViewBinding(SettingLanguageViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the view is missing or not of the
        // expected type.
        target.name = Utils.findRequiredViewAsType(source, R.id.tv_lang_name, "field 'name'", TextView.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.tv_lang_code, "field 'code'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.cl_lang_container, "field 'container'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        SettingLanguageViewHolder target = this.target;

        // Unbinding twice throws, because the first call clears the target reference.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.name = null;
            target.code = null;
            target.container = null;
        }
    }
}
