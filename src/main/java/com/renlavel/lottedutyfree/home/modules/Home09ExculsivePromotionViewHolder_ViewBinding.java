/*
 * Butter Knife binding for the exclusive-promotion holder. The superclass binding handles the
 * title views, and this class looks up the banner RecyclerView and sets it on the holder.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.R;

public class Home09ExculsivePromotionViewHolder_ViewBinding extends HomeTitleViewHolderBase_ViewBinding {
    /**
     * Kept under its own name so it does not clash with the superclass binding's reference.
     * unbind() uses it to detect a second call.
     */
    private Home09ExculsivePromotionViewHolder target5;

    public Home09ExculsivePromotionViewHolder_ViewBinding(Home09ExculsivePromotionViewHolder target, View source) {
        super(target, source);
        this.target5 = target;
        // Throws if the inflated layout has no rvBannerList view of type RecyclerView, so the
        // layout and the holder must agree.
        target.rvBannerList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvBannerList, "field 'rvBannerList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        Home09ExculsivePromotionViewHolder target = this.target5;
        // A second unbind() fails here before touching the views. The subclass field is cleared
        // first, and then super.unbind() releases the title views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target5 = null;
        target.rvBannerList = null;
        super.unbind();
    }
}
