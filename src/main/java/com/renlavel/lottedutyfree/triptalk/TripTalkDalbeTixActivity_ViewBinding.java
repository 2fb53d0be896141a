/*
 * Each lookup is required, so a missing id or wrong view class throws when the activity calls
 * ButterKnife.bind after setContentView. The target field guards unbind(): it is nulled first, so
 * a second call throws IllegalStateException.
 */
package com.renlavel.lottedutyfree.triptalk;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.tmall.ultraviewpager.UltraViewPager;

/**
 * Binds the pager, indicator container and close button of TripTalkDalbeTixActivity. unbind()
 * nulls them again.
 */
public class TripTalkDalbeTixActivity_ViewBinding implements Unbinder {
  private TripTalkDalbeTixActivity target;

  public TripTalkDalbeTixActivity_ViewBinding(TripTalkDalbeTixActivity target, View source) {
    this.target = target;

    // The class check requires the layout's viewPager to be an UltraViewPager, whose inner pager
    // the activity passes to the indicator.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", UltraViewPager.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewPagerIndicator, "field 'viewPagerIndicator'", LinearLayout.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", Button.class);
  }

  @Override
  public void unbind() {
    TripTalkDalbeTixActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.viewPagerIndicator = null;
    target.btnClose = null;
  }
}
