/*
 * Butter Knife binding for the brand-promotion holder. It extends the title binding and sets the
 * banner image, its container and the banner RecyclerView on the holder.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.R;

public class Home10_11BrandPromotionViewHolder_ViewBinding extends HomeTitleViewHolderBase_ViewBinding {
    /**
     * Kept under a name distinct from the superclass binding's reference. A null value marks this
     * binding as already unbound.
     */
    private Home10_11BrandPromotionViewHolder target6;

    public Home10_11BrandPromotionViewHolder_ViewBinding(Home10_11BrandPromotionViewHolder target, View source) {
        super(target, source);
        this.target6 = target;
        // Each lookup throws if the layout lacks the view ID or has a view of another type. All
        // three views must therefore exist in the inflated layout.
        target.ivBanner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
        target.bannerContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", ConstraintLayout.class);
        target.rvBannerList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvBannerList, "field 'rvBannerList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        Home10_11BrandPromotionViewHolder target = this.target6;
        // A second unbind() fails here. The three subclass fields are cleared before
        // super.unbind() clears the title views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target6 = null;
        target.ivBanner = null;
        target.bannerContainer = null;
        target.rvBannerList = null;
        super.unbind();
    }
}
