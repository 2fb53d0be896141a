/*
 * Butter Knife binder for HotSaleBradaRoViewHolder: the constructor finds the four required views
 * by id in source, checks each one's type and stores it in the holder's field, and unbind nulls
 * them again. A missing view or a view of another type fails at construction.
 */
package com.renlavel.lottedutyfree.corner.hotsale.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class HotSaleBradaRoViewHolder_ViewBinding implements Unbinder {
  private HotSaleBradaRoViewHolder target;

  public HotSaleBradaRoViewHolder_ViewBinding(HotSaleBradaRoViewHolder target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tvRemain, "field 'tvRemain'", TextView.class);
    target.itemRoot = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'itemRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HotSaleBradaRoViewHolder target = this.target;
    // unbind is single-use: the first call clears target, so a later call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.indicator = null;
    target.tvRemain = null;
    target.itemRoot = null;
  }
}
