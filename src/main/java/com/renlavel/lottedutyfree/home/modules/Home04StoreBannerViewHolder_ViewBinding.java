/*
 * Binds the store banner holder's pager and indicator container by id and clears both on unbind. A
 * second unbind throws IllegalStateException, because the target reference is dropped the first
 * time.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class Home04StoreBannerViewHolder_ViewBinding implements Unbinder {
  private Home04StoreBannerViewHolder target;

  public Home04StoreBannerViewHolder_ViewBinding(Home04StoreBannerViewHolder target,
      View source) {
    this.target = target;

    // A view missing from the layout, or of another type, makes the lookup fail when binding.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", UltraViewPager.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewPagerIndicator, "field 'pagerIndicator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Home04StoreBannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.pagerIndicator = null;
  }
}
