/*
 * Looks up a RecyclerView and an ImageView by id in the source view, after the parent binding does
 * its own lookups, and stores them in the holder's fields. unbind nulls them and then lets the
 * parent clear its part.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class Home14BrandNewStoreViewHolder_ViewBinding extends HomeTitleViewHolderBase_ViewBinding {
  private Home14BrandNewStoreViewHolder target;

  public Home14BrandNewStoreViewHolder_ViewBinding(Home14BrandNewStoreViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.rvBannerList = Utils.findRequiredViewAsType(source, R.id.rvBannerList, "field 'rvBannerList'", RecyclerView.class);
    target.ivBtnMore = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivBtnMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    Home14BrandNewStoreViewHolder target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBannerList = null;
    target.ivBtnMore = null;

    super.unbind();
  }
}
