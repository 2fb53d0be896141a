/*
 * Binds the banner image view for HomeTogetherBannerViewHolder with a required lookup, so its
 * layout must contain the banner image id, and clears the field on unbind; a second unbind throws
 * IllegalStateException.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class HomeTogetherBannerViewHolder_ViewBinding implements Unbinder {
  private HomeTogetherBannerViewHolder target;

  public HomeTogetherBannerViewHolder_ViewBinding(HomeTogetherBannerViewHolder target,
      View source) {
    this.target = target;

    target.iv_together = Utils.findRequiredViewAsType(source, R.id.iv_together_app_banner, "field 'iv_together'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeTogetherBannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_together = null;
  }
}
