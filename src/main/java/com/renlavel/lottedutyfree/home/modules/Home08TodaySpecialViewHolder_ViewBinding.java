/*
 * Binds the holder's pager, indicator and description views by id after the superclass binds its
 * own views, and clears them again on unbind.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.renlavel.lottedutyfree.R;

public class Home08TodaySpecialViewHolder_ViewBinding extends HomeTitleViewHolderBase_ViewBinding {
  private Home08TodaySpecialViewHolder target;

  public Home08TodaySpecialViewHolder_ViewBinding(Home08TodaySpecialViewHolder target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has a different type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", InfiniteViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'desc'", TextView.class);
  }

  @Override
  public void unbind() {
    Home08TodaySpecialViewHolder target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
    target.desc = null;

    // The superclass clears its own bindings after this class's fields.
    super.unbind();
  }
}
