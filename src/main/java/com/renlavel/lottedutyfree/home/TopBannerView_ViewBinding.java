/*
 * ButterKnife binding for TopBannerView: the constructor fills its two image fields from the
 * source view, and unbind sets them back to null.
 */
package com.renlavel.lottedutyfree.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TopBannerView_ViewBinding implements Unbinder {
  private TopBannerView target;

  public TopBannerView_ViewBinding(TopBannerView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.topBannerImage = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'topBannerImage'", ImageView.class);
    target.topBannerClose = Utils.findRequiredViewAsType(source, R.id.top_banner_close, "field 'topBannerClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    TopBannerView target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBannerImage = null;
    target.topBannerClose = null;
  }
}
