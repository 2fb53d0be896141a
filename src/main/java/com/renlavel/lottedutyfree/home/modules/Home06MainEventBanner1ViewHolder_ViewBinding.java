/*
 * Connects Home06MainEventBanner1ViewHolder to its two views. The constructor looks up the banner
 * image and its container by id and throws if either is absent or of another type; unbind sets
 * both fields to null. It has no base binding to call.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.ForegroundLinearLayout;

public class Home06MainEventBanner1ViewHolder_ViewBinding implements Unbinder {
  private Home06MainEventBanner1ViewHolder mainEventBanner1ViewHolder;

  public Home06MainEventBanner1ViewHolder_ViewBinding(Home06MainEventBanner1ViewHolder mainEventBanner1ViewHolder,
      View source) {
    this.mainEventBanner1ViewHolder = mainEventBanner1ViewHolder;

    mainEventBanner1ViewHolder.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
    mainEventBanner1ViewHolder.llBannerContainer = Utils.findRequiredViewAsType(source, R.id.llBannerContainer, "field 'llBannerContainer'", ForegroundLinearLayout.class);
  }

  @Override
  public void unbind() {
    Home06MainEventBanner1ViewHolder mainEventBanner1ViewHolder = this.mainEventBanner1ViewHolder;
    // A second unbind throws instead of clearing the fields twice.
    if (mainEventBanner1ViewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.mainEventBanner1ViewHolder = null;

    mainEventBanner1ViewHolder.ivBanner = null;
    mainEventBanner1ViewHolder.llBannerContainer = null;
  }
}
