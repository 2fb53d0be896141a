/*
 * Wires the item view's children into the fields of a Prd04OptionViewHolder and later releases
 * them. The constructor looks up each child by resource id, casts it where a type is given, and
 * stores it on the holder. unbind() nulls those same fields and drops its reference to the holder,
 * so it can run only once per binding.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class Prd04OptionViewHolder_ViewBinding implements Unbinder {
  private Prd04OptionViewHolder target;

  @UiThread
  public Prd04OptionViewHolder_ViewBinding(Prd04OptionViewHolder target, View source) {
    this.target = target;

    // Each lookup uses ButterKnife's required-view helper, which fails with an exception carrying
    // the quoted field description if the id is absent from this layout.
    target.colorValueText01 = Utils.findRequiredViewAsType(source, R.id.color_value_text_01, "field 'colorValueText01'", TextView.class);
    target.colorValueText02 = Utils.findRequiredViewAsType(source, R.id.color_value_text_02, "field 'colorValueText02'", TextView.class);
    target.prodImages = Utils.findRequiredViewAsType(source, R.id.prod_images, "field 'prodImages'", ViewGroup.class);
    // vTopSpace is looked up without a type, so it stays a plain View.
    target.vTopSpace = Utils.findRequiredView(source, R.id.vTopSpace, "field 'vTopSpace'");
    target.rvOptionList = Utils.findRequiredViewAsType(source, R.id.rvOptionList, "field 'rvOptionList'", RecyclerView.class);
    target.stripePattern = Utils.findRequiredViewAsType(source, R.id.stripe_pattern, "field 'stripePattern'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvOptionText = Utils.findRequiredViewAsType(source, R.id.tvOptionText, "field 'tvOptionText'", TextView.class);
    target.optionTextBox = Utils.findRequiredViewAsType(source, R.id.option_text_box, "field 'optionTextBox'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Prd04OptionViewHolder target = this.target;
    // A second unbind() call finds target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later call hit the check above.
    this.target = null;

    target.colorValueText01 = null;
    target.colorValueText02 = null;
    target.prodImages = null;
    target.vTopSpace = null;
    target.rvOptionList = null;
    target.stripePattern = null;
    target.ivImage = null;
    target.tvOptionText = null;
    target.optionTextBox = null;
  }
}
