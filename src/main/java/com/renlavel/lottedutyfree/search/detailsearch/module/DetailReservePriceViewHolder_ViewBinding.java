/*
 * Looks up the three row views of DetailReservePriceViewHolder by id in source and stores them in
 * the holder's fields. The lookup fails if a view is missing or has the wrong type. unbind nulls
 * the fields again and may run only once.
 */
package com.renlavel.lottedutyfree.search.detailsearch.module;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class DetailReservePriceViewHolder_ViewBinding implements Unbinder {
  private DetailReservePriceViewHolder target;

  public DetailReservePriceViewHolder_ViewBinding(DetailReservePriceViewHolder target,
      View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.list_item_container, "field 'container'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.list_item_linear, "field 'tv_title'", TextView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.icon_check, "field 'iv_check'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetailReservePriceViewHolder target = this.target;
    // target is cleared by the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tv_title = null;
    target.iv_check = null;
  }
}
