/*
 * Fills the two container fields of a Home02BenefitsBannerViewHolder by looking up
 * bestBenefitsContainer and benefitsMarketingContainer in the source view as LinearLayouts, and
 * clears them on unbind. Construction must come before unbind, and unbind may run only once: a
 * second call throws IllegalStateException because target is already null.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class Home02BenefitsBannerViewHolder_ViewBinding implements Unbinder {
  private Home02BenefitsBannerViewHolder target;

  public Home02BenefitsBannerViewHolder_ViewBinding(Home02BenefitsBannerViewHolder target,
      View source) {
    this.target = target;

    target.bestBenefitsContainer = Utils.findRequiredViewAsType(source, R.id.bestBenefitsContainer, "field 'bestBenefitsContainer'", LinearLayout.class);
    target.benefitsMarketingContainer = Utils.findRequiredViewAsType(source, R.id.benefitsMarketingContainer, "field 'benefitsMarketingContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Home02BenefitsBannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bestBenefitsContainer = null;
    target.benefitsMarketingContainer = null;
  }
}
