/*
 * Links SettingTitleViewHolder's back button field to the view with id iv_setting_back, and clears
 * that field again on unbind.
 */
package com.renlavel.lottedutyfree.privatesetting.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class SettingTitleViewHolder_ViewBinding implements Unbinder {
    private SettingTitleViewHolder target;

    public SettingTitleViewHolder_ViewBinding(SettingTitleViewHolder target, View source) {
        this.target = target;

        // Throws if the view is missing or not an ImageView.
        target.bnt_back = Utils.findRequiredViewAsType(source, R.id.iv_setting_back, "field 'bnt_back'",
            ImageView.class);
    }

    @Override
    public void unbind() {
        SettingTitleViewHolder target = this.target;
        // A second unbind throws, since target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bnt_back = null;
    }
}
