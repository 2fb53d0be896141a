/*
 * Finds the banner image and container in an item view, assigns them to a banner holder, and sets
 * them to null on unbind.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class Prd09PromotionBannerViewAdapter$BannerItemViewHolder_ViewBinding implements Unbinder {
  private Prd09PromotionBannerViewAdapter.BannerItemViewHolder target;

  public Prd09PromotionBannerViewAdapter$BannerItemViewHolder_ViewBinding(Prd09PromotionBannerViewAdapter.BannerItemViewHolder target, View source) {
    this.target = target;

    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
    // The container is fetched as a plain View with no type check, matching its field type; a
    // missing id still throws.
    target.llBannerContainer = Utils.findRequiredView(source, R.id.llBannerContainer, "field 'llBannerContainer'");
  }

  @Override
  public void unbind() {
    Prd09PromotionBannerViewAdapter.BannerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here the binding holds no reference to the holder, and any later unbind throws.
    this.target = null;

    target.ivBanner = null;
    target.llBannerContainer = null;
  }
}
