/*
 * Fills the holder's RecyclerView field after the base binding has filled its own, and clears both
 * in unbind. unbind may run only once per binding.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class HomeTripPlusBannerViewHolder_ViewBinding extends HomeTitleViewHolderBase_ViewBinding {
    private HomeTripPlusBannerViewHolder target;

    public HomeTripPlusBannerViewHolder_ViewBinding(HomeTripPlusBannerViewHolder target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the view is absent or of another type; the message
        // names the field it was meant for.
        target.home_tripplus_banner = Utils.findRequiredViewAsType(source, R.id.home_tripplus_banner, "field 'home_tripplus_banner'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeTripPlusBannerViewHolder target = this.target;
        if (target == null) {
            // A second unbind throws instead of silently clearing again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.home_tripplus_banner = null;

        // The base fields are cleared after this class's own field.
        super.unbind();
    }
}
