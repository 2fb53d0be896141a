/*
 * Binds the UltraViewPager and the indicator LinearLayout of the ranked event holder by required
 * id lookups, and unbind releases both fields.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class SearchResultEventRankedViewHolder_ViewBinding implements Unbinder {
  private SearchResultEventRankedViewHolder target;

  public SearchResultEventRankedViewHolder_ViewBinding(SearchResultEventRankedViewHolder target,
      View source) {
    this.target = target;

    // The pager is looked up by type as UltraViewPager, so a layout with a plain ViewPager at this
    // id fails binding.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", UltraViewPager.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewPagerIndicator, "field 'viewPagerIndicator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultEventRankedViewHolder target = this.target;
    // A repeated unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.viewPagerIndicator = null;
  }
}
