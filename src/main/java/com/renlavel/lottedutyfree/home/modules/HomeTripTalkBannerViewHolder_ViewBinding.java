/*
 * Connects HomeTripTalkBannerViewHolder's title and banner-list fields to views in the inflated
 * row, after the base class binds its own fields. It clears them again on unbind.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class HomeTripTalkBannerViewHolder_ViewBinding extends HomeTitleViewHolderBase_ViewBinding {
    private HomeTripTalkBannerViewHolder target;

    public HomeTripTalkBannerViewHolder_ViewBinding(HomeTripTalkBannerViewHolder target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws when a view is missing or of another type, so the layout
        // must contain both ids.
        target.tripTalkTitle = Utils.findRequiredViewAsType(source, R.id.wrap_triptalk_title, "field 'tripTalkTitle'", RelativeLayout.class);
        target.home_triptalk_banner = Utils.findRequiredViewAsType(source, R.id.home_triptalk_banner, "field 'home_triptalk_banner'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Nulls this holder's fields before the base unbind runs. A second call finds target null
        // and throws.
        HomeTripTalkBannerViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tripTalkTitle = null;
            target.home_triptalk_banner = null;

            super.unbind();
        }
    }
}
