/*
 * Fills the pager and indicator fields of a BenefitsMarketingViewHolder from the container view
 * passed in, and clears them again in unbind.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class Home02BenefitsBannerViewHolder$BenefitsMarketingViewHolder_ViewBinding implements Unbinder {
  private Home02BenefitsBannerViewHolder.BenefitsMarketingViewHolder target;

  public Home02BenefitsBannerViewHolder$BenefitsMarketingViewHolder_ViewBinding(Home02BenefitsBannerViewHolder.BenefitsMarketingViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.benefitsBannerViewPager = Utils.findRequiredViewAsType(source, R.id.benefitsBannerViewPager, "field 'benefitsBannerViewPager'", UltraViewPager.class);
    target.benefitsBannerViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.benefitsBannerViewPagerIndicator, "field 'benefitsBannerViewPagerIndicator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Home02BenefitsBannerViewHolder.BenefitsMarketingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a second unbind hit the check above and
    // throw.
    this.target = null;

    target.benefitsBannerViewPager = null;
    target.benefitsBannerViewPagerIndicator = null;
  }
}
