/*
 * Binds the five views of a product row, its image, brand name, product name and two price texts,
 * to PrdOptionSelectionManager.PrdItemViewHolder, and clears them again on unbind.
 */
package com.renlavel.lottedutyfree.productdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class PrdOptionSelectionManager$PrdItemViewHolder_ViewBinding implements Unbinder {
  private PrdOptionSelectionManager.PrdItemViewHolder target;

  public PrdOptionSelectionManager$PrdItemViewHolder_ViewBinding(
      PrdOptionSelectionManager.PrdItemViewHolder target, View source) {
    this.target = target;

    // Each view must exist under its id in source and match the given class, or Utils throws with
    // the field name in the message.
    target.ivPrdImg = Utils.findRequiredViewAsType(source, R.id.ivPrdImg, "field 'ivPrdImg'", ImageView.class);
    target.tvBrndName = Utils.findRequiredViewAsType(source, R.id.brand_name_text, "field 'tvBrndName'", TextView.class);
    target.tvPrdName = Utils.findRequiredViewAsType(source, R.id.tvPrdName, "field 'tvPrdName'", TextView.class);
    target.tvDollarPrice = Utils.findRequiredViewAsType(source, R.id.tvDollarPrice, "field 'tvDollarPrice'", TextView.class);
    target.tvLocalPrice = Utils.findRequiredViewAsType(source, R.id.tvLocalPrice, "field 'tvLocalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    PrdOptionSelectionManager.PrdItemViewHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPrdImg = null;
    target.tvBrndName = null;
    target.tvPrdName = null;
    target.tvDollarPrice = null;
    target.tvLocalPrice = null;
  }
}
