/*
 * Does the ButterKnife lookup for TitleBeforeShopVnmViewHolder. The constructor finds the required
 * title and description views and throws if either is missing. unbind nulls both fields and may
 * run only once.
 */
package com.renlavel.lottedutyfree.corner.common.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TitleBeforeShopVnmViewHolder_ViewBinding implements Unbinder {
  private TitleBeforeShopVnmViewHolder target;

  public TitleBeforeShopVnmViewHolder_ViewBinding(TitleBeforeShopVnmViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    TitleBeforeShopVnmViewHolder target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
  }
}
