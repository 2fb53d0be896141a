/*
 * Looks up the top-banner container, the banner image, the bottom-banner RecyclerView and the
 * more-button ImageView by id after the parent binding has run, and assigns them to the holder's
 * fields. unbind clears these four fields and then calls the parent's unbind, so the parent's
 * views are released last.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.ForegroundLinearLayout;

public class Home15_16AffiliationEventViewHolder_ViewBinding extends HomeTitleViewHolderBase_ViewBinding {
  private Home15_16AffiliationEventViewHolder target;

  public Home15_16AffiliationEventViewHolder_ViewBinding(Home15_16AffiliationEventViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.llBannerContainer = Utils.findRequiredViewAsType(source, R.id.llBannerContainer, "field 'llBannerContainer'", ForegroundLinearLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
    target.affilBottomBannerViewList = Utils.findRequiredViewAsType(source, R.id.affil_bottom_banner_list, "field 'affilBottomBannerViewList'", RecyclerView.class);
    // ivBtnMore is taken from the iv_image id, the same id the Home14 binding uses for its more
    // button.
    target.ivBtnMore = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivBtnMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    Home15_16AffiliationEventViewHolder target = this.target;
    // Nulling target makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBannerContainer = null;
    target.ivBanner = null;
    target.affilBottomBannerViewList = null;
    target.ivBtnMore = null;

    super.unbind();
  }
}
