/*
 * Binds HomeRecentPrdViewHolder's image, pager, indicator, container and root views on top of the
 * title views that HomeTitleViewHolderBase_ViewBinding handles. The superclass constructor runs
 * first. unbind clears this class's fields before calling super.unbind, so the title fields are
 * cleared last.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.renlavel.lottedutyfree.R;

public class HomeRecentPrdViewHolder_ViewBinding extends HomeTitleViewHolderBase_ViewBinding {
  /**
   * Held until unbind, which sets it to null so that a second unbind throws.
   */
  private HomeRecentPrdViewHolder target;

  public HomeRecentPrdViewHolder_ViewBinding(HomeRecentPrdViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // All five lookups are required, so the recent-products layout must contain every one of these
    // ids or binding fails.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", InfiniteViewPager.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewPagerIndicator, "field 'viewPagerIndicator'", LinearLayout.class);
    target.recentRelatedPrdContainer = Utils.findRequiredViewAsType(source, R.id.recentRelatedPrdContainer, "field 'recentRelatedPrdContainer'", RelativeLayout.class);
    target.vModuleRoot = Utils.findRequiredViewAsType(source, R.id.vModuleRoot, "field 'vModuleRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeRecentPrdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.viewPager = null;
    target.viewPagerIndicator = null;
    target.recentRelatedPrdContainer = null;
    target.vModuleRoot = null;

    super.unbind();
  }
}
