package com.renlavel.lottedutyfree.privatesetting.viewholder;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

/**
 * Assigns the marketing toggle button from the inflated row.
 */
public class SettingMarketingViewHolder_ViewBinding implements Unbinder {

    private SettingMarketingViewHolder target;

    public SettingMarketingViewHolder_ViewBinding(SettingMarketingViewHolder target, View source) {
        this.target = target;

        target.button = Utils.findRequiredViewAsType(source, R.id.btn_marketing_toggle, "field 'button'", Button.class);
    }

    /**
     * Clears the button reference; a second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        SettingMarketingViewHolder target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.button = null;
        }
    }
}
