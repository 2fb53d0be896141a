/*
 * Binds the five views of one product cell in the recent-products pager to the fields of
 * HomeRecentPrdViewHolder.ViewHolder, and clears them on unbind. ButterKnife.bind in that class's
 * constructor creates it against the cell view it is given. Every lookup is required, so a cell
 * layout missing any of these ids fails while binding.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class HomeRecentPrdViewHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null so that a second unbind throws
   * IllegalStateException.
   */
  private HomeRecentPrdViewHolder.ViewHolder target;

  public HomeRecentPrdViewHolder$ViewHolder_ViewBinding(HomeRecentPrdViewHolder.ViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.text1, "field 'brandName'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.text2, "field 'productName'", TextView.class);
    target.engAmount = Utils.findRequiredViewAsType(source, R.id.amount1, "field 'engAmount'", TextView.class);
    target.localAmount = Utils.findRequiredViewAsType(source, R.id.amount2, "field 'localAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeRecentPrdViewHolder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.brandName = null;
    target.productName = null;
    target.engAmount = null;
    target.localAmount = null;
  }
}
