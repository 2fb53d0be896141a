/*
 * Binds three required views found by id in a source view onto a view holder's fields, and clears
 * them again on unbind. The constructor casts each lookup to the field's type and fails if a view
 * is absent. Unbind nulls the stored target before clearing the fields, so a second call throws
 * instead of running twice.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.renlavel.lottedutyfree.R;

public class Prd17_18BottomPersonalViewHolderBase_ViewBinding implements Unbinder {
  private Prd17_18BottomPersonalViewHolderBase target;

  public Prd17_18BottomPersonalViewHolderBase_ViewBinding(Prd17_18BottomPersonalViewHolderBase target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", InfiniteViewPager.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewPagerIndicator, "field 'viewPagerIndicator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Prd17_18BottomPersonalViewHolderBase target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewPager = null;
    target.viewPagerIndicator = null;
  }
}
