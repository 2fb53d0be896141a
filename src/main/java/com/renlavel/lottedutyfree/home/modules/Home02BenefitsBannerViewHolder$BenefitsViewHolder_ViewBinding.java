/*
 * Fills the pager and indicator fields of a BenefitsViewHolder by looking up both ids inside the
 * given container view, and clears them in unbind.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class Home02BenefitsBannerViewHolder$BenefitsViewHolder_ViewBinding implements Unbinder {
  private Home02BenefitsBannerViewHolder.BenefitsViewHolder target;

  public Home02BenefitsBannerViewHolder$BenefitsViewHolder_ViewBinding(Home02BenefitsBannerViewHolder.BenefitsViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this lookup throw, naming the field from the
    // quoted text.
    target.benefitsBannerViewPager = Utils.findRequiredViewAsType(source, R.id.benefitsBannerViewPager, "field 'benefitsBannerViewPager'", UltraViewPager.class);
    target.benefitsBannerViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.benefitsBannerViewPagerIndicator, "field 'benefitsBannerViewPagerIndicator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Home02BenefitsBannerViewHolder.BenefitsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any further unbind call fails the check above.
    this.target = null;

    target.benefitsBannerViewPager = null;
    target.benefitsBannerViewPagerIndicator = null;
  }
}
