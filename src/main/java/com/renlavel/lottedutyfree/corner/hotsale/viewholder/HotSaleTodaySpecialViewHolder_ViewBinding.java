/*
 * Butter Knife binder for HotSaleTodaySpecialViewHolder: the constructor resolves six required
 * views by id in source and writes them into the holder's fields, and unbind clears them. itemRoot
 * is looked up as a plain ViewGroup and viewPager as an InfiniteViewPager, matching the declared
 * field types. A missing view or a wrong type fails at construction.
 */
package com.renlavel.lottedutyfree.corner.hotsale.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.renlavel.lottedutyfree.R;

public class HotSaleTodaySpecialViewHolder_ViewBinding implements Unbinder {
  private HotSaleTodaySpecialViewHolder target;

  public HotSaleTodaySpecialViewHolder_ViewBinding(HotSaleTodaySpecialViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.timeDescription = Utils.findRequiredViewAsType(source, R.id.time_description, "field 'timeDescription'", TextView.class);
    target.itemRoot = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'itemRoot'",
        ViewGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'",
        InfiniteViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HotSaleTodaySpecialViewHolder target = this.target;
    // unbind is single-use: the first call clears target, so any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.timeDescription = null;
    target.itemRoot = null;
    target.viewPager = null;
    target.indicator = null;
  }
}
