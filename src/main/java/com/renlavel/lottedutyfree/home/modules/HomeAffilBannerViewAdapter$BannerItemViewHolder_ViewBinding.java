/*
 * Binds a bottom-banner item's image, count text and container by id into BannerItemViewHolder,
 * which triggers this through ButterKnife.bind. unbind nulls the same three fields.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.ForegroundLinearLayout;

public class HomeAffilBannerViewAdapter$BannerItemViewHolder_ViewBinding implements Unbinder {
  private HomeAffilBannerViewAdapter.BannerItemViewHolder target;

  public HomeAffilBannerViewAdapter$BannerItemViewHolder_ViewBinding(
      HomeAffilBannerViewAdapter.BannerItemViewHolder target, View source) {
    this.target = target;

    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBrandImage, "field 'ivBanner'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvBannerCount, "field 'tvCount'", TextView.class);
    target.llBannerContainer = Utils.findRequiredViewAsType(source, R.id.llBannerContainer, "field 'llBannerContainer'", ForegroundLinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeAffilBannerViewAdapter.BannerItemViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
    target.tvCount = null;
    target.llBannerContainer = null;
  }
}
