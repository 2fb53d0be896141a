/*
 * Attaches the banner row's pager and indicator layout to the holder's fields by id, and clears
 * them on unbind.
 */
package com.renlavel.lottedutyfree.triptalk.ui.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class TripTalkMainBannerViewHolder_ViewBinding implements Unbinder {
  private TripTalkMainBannerViewHolder target;

  @UiThread
  public TripTalkMainBannerViewHolder_ViewBinding(TripTalkMainBannerViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view is of another type, so the banner layout
    // must contain both views.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", UltraViewPager.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewPagerIndicator, "field 'viewPagerIndicator'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripTalkMainBannerViewHolder target = this.target;
    // A second unbind fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.viewPagerIndicator = null;
  }
}
