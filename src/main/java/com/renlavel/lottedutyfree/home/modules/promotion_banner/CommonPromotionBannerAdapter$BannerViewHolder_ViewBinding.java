/*
 * Looks up the five views of a promotion banner row by resource id inside a given root view and
 * stores them in the holder's fields, then clears those fields again on unbind. The constructor
 * fills the fields and unbind empties them, and each binding object can be unbound only once.
 */
package com.renlavel.lottedutyfree.home.modules.promotion_banner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class CommonPromotionBannerAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private CommonPromotionBannerAdapter.BannerViewHolder target;

  public CommonPromotionBannerAdapter$BannerViewHolder_ViewBinding(
      CommonPromotionBannerAdapter.BannerViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the layout lacks the id or the view is not of the
    // requested class, so a layout edit fails here rather than later as a null field.
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
    target.tvTopTxt = Utils.findRequiredViewAsType(source, R.id.tvTopTxt, "field 'tvTopTxt'", TextView.class);
    target.tvBtmTxt = Utils.findRequiredViewAsType(source, R.id.tvBtmTxt, "field 'tvBtmTxt'", TextView.class);
    // The field is named tvCount but is looked up under the id tvBannerCount.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvBannerCount, "field 'tvCount'", TextView.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommonPromotionBannerAdapter.BannerViewHolder target = this.target;
    // A second unbind call fails fast, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
    target.tvTopTxt = null;
    target.tvBtmTxt = null;
    target.tvCount = null;
    target.bannerContainer = null;
  }
}
