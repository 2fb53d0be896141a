/*
 * Holds the banner image and its surrounding container view for one item in a promotion banner
 * list; the matching view binding assigns both.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

class Prd09PromotionBannerViewAdapter$BannerItemViewHolder extends RecyclerView.ViewHolder {
  @BindView    ImageView ivBanner;
  @BindView    View llBannerContainer;

  protected Prd09PromotionBannerViewAdapter$BannerItemViewHolder() {
    super(null);
  }
}
