/*
 * Connects the module's own seven views to the holder's fields after the base class has bound its
 * views, and clears them again on unbind.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.renlavel.lottedutyfree.R;

public class Home07PersonalRecommPrdViewHolder_ViewBinding extends HomeTitleViewHolderBase_ViewBinding {
  private Home07PersonalRecommPrdViewHolder holder;

  public Home07PersonalRecommPrdViewHolder_ViewBinding(Home07PersonalRecommPrdViewHolder target,
      View source) {
    // The base binding runs first, so inherited views are set before these lookups.
    super(target, source);

    this.holder = target;

    // Each lookup throws if its id is missing from the inflated layout or if the view found has
    // another type.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", InfiniteViewPager.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewPagerIndicator, "field 'viewPagerIndicator'", LinearLayout.class);
    target.personalRecommPrdContainer = Utils.findRequiredViewAsType(source, R.id.personalRecommPrdContainer, "field 'personalRecommPrdContainer'", RelativeLayout.class);
    target.vModuleRoot = Utils.findRequiredViewAsType(source, R.id.vModuleRoot, "field 'vModuleRoot'", LinearLayout.class);
    target.noItemLayout = Utils.findRequiredViewAsType(source, R.id.no_item_layout, "field 'noItemLayout'", ViewGroup.class);
    target.textNoItem = Utils.findRequiredViewAsType(source, R.id.textNoItem, "field 'textNoItem'", TextView.class);
  }

  /**
   * Can run only once. The holder reference is cleared first, so a second call throws, and the
   * base class's fields are cleared last through super.unbind.
   */
  @Override
  public void unbind() {
    Home07PersonalRecommPrdViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivImage = null;
    holder.viewPager = null;
    holder.viewPagerIndicator = null;
    holder.personalRecommPrdContainer = null;
    holder.vModuleRoot = null;
    holder.noItemLayout = null;
    holder.textNoItem = null;

    super.unbind();
  }
}
