/*
 * Looks up the holder's title text view and divider by id in the given root view and assigns them
 * to its fields. unbind later nulls both fields and drops the target, so it can run only once.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class PrdRecommandTitle1ViewHolder_ViewBinding implements Unbinder {
  private PrdRecommandTitle1ViewHolder target;

  public PrdRecommandTitle1ViewHolder_ViewBinding(PrdRecommandTitle1ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.productWithBuyDivider = Utils.findRequiredView(source, R.id.product_with_buy_divider, "field 'productWithBuyDivider'");
  }

  @Override
  public void unbind() {
    PrdRecommandTitle1ViewHolder target = this.target;
    // A second unbind call lands here and throws, because the first call already set the target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.productWithBuyDivider = null;
  }
}
