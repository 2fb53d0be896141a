/*
 * Binds the banner holder's rvBannerList field to the banner_list view in the source view, failing
 * if it is missing or not a RecyclerView, and clears it again on unbind. unbind may run only once;
 * a second call throws IllegalStateException.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class Prd09PromotionBannerViewHolder_ViewBinding implements Unbinder {
  private Prd09PromotionBannerViewHolder target;

  @UiThread
  public Prd09PromotionBannerViewHolder_ViewBinding(Prd09PromotionBannerViewHolder target,
      View source) {
    this.target = target;

    target.rvBannerList = Utils.findRequiredViewAsType(source, R.id.banner_list, "field 'rvBannerList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Prd09PromotionBannerViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBannerList = null;
  }
}
