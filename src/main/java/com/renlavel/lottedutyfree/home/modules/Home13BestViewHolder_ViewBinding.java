/*
 * Adds the pager and its indicator to the best-module bindings. findRequiredViewAsType fails when
 * a view is missing or has another type, so the layout must contain both ids with these types.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.renlavel.lottedutyfree.R;

public class Home13BestViewHolder_ViewBinding extends Home13BestViewHolderBase_ViewBinding {
    private Home13BestViewHolder target;

    public Home13BestViewHolder_ViewBinding(Home13BestViewHolder target, View source) {
        super(target, source);
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_best, "field 'viewPager'", InfiniteViewPager.class);
        target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewPagerIndicator, "field 'viewPagerIndicator'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Home13BestViewHolder target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.viewPagerIndicator = null;

        // The parent unbind then clears rvCategoryList and continues up the binding chain.
        super.unbind();
    }
}
