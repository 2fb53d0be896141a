/*
 * Binds and clears the six view fields of a category group holder: header, category name, banner
 * image, brand list container, the infinite product pager and its indicator container. The
 * constructor fills them from the row view, and unbind sets them back to null and drops the
 * target.
 */
package com.renlavel.lottedutyfree.home.modules.best;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.renlavel.lottedutyfree.R;

public class HomeBestChinaListAdapter$ChinaItemViewHolder_ViewBinding implements Unbinder {
    private HomeBestChinaListAdapter.ChinaItemViewHolder target;

    public HomeBestChinaListAdapter$ChinaItemViewHolder_ViewBinding(
            final HomeBestChinaListAdapter.ChinaItemViewHolder target, final View source) {
        this.target = target;

        // vCategoryHeader is looked up as a plain View, while the others are checked against their
        // expected types; any missing id throws with the field name.
        target.vCategoryHeader = Utils.findRequiredView(source, R.id.vCategoryHeader, "field 'vCategoryHeader'");
        target.tvCateName = Utils.findRequiredViewAsType(source, R.id.tvCateName, "field 'tvCateName'", TextView.class);
        target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
        target.vBrandListContainer = Utils.findRequiredViewAsType(source, R.id.vBrandListContainer, "field 'vBrandListContainer'",
                                         LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", InfiniteViewPager.class);
        target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewPagerIndicator, "field 'viewPagerIndicator'",
                                        LinearLayout.class);
    }

    @Override
    public void unbind() {
        final HomeBestChinaListAdapter.ChinaItemViewHolder target = this.target;
        if (target == null) {
            // Only the first unbind succeeds; later calls throw because the target is already
            // null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vCategoryHeader = null;
        target.tvCateName = null;
        target.ivBanner = null;
        target.vBrandListContainer = null;
        target.viewPager = null;
        target.viewPagerIndicator = null;
    }
}
