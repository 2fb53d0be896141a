/*
 * Connects the views of one option-item row to the fields of
 * PrdOptionSelectionManager.OptionItemViewHolder, and later releases them, through ButterKnife's
 * Unbinder. The constructor looks up each view by id inside source and stores it on the holder.
 * unbind clears those same fields and may run only once per binding.
 */
package com.renlavel.lottedutyfree.productdetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class PrdOptionSelectionManager$OptionItemViewHolder_ViewBinding implements Unbinder {
  private PrdOptionSelectionManager.OptionItemViewHolder target;

  public PrdOptionSelectionManager$OptionItemViewHolder_ViewBinding(
      PrdOptionSelectionManager.OptionItemViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if source has no view with the id, or the view is not of the given
    // class, Utils throws and its message names the field. Every id listed here must therefore
    // stay in the row layout.
    target.colorChipContainer = Utils.findRequiredViewAsType(source, R.id.colorChipContainer, "field 'colorChipContainer'", ViewGroup.class);
    target.ivPattern = Utils.findRequiredViewAsType(source, R.id.vPattern, "field 'ivPattern'", ImageView.class);
    // vSelectionOval and vTemporarilySoldOut are kept as plain View, so no type check is made for
    // them.
    target.vSelectionOval = Utils.findRequiredView(source, R.id.vSelectionOval, "field 'vSelectionOval'");
    target.vPrdImgContainer = Utils.findRequiredViewAsType(source, R.id.vPrdImgContainer, "field 'vPrdImgContainer'", ViewGroup.class);
    target.ivPrdImage = Utils.findRequiredViewAsType(source, R.id.ivPrdImage, "field 'ivPrdImage'", ImageView.class);
    target.vTemporarilySoldOut = Utils.findRequiredView(source, R.id.temporarily_sold_out, "field 'vTemporarilySoldOut'");
    target.typeSelection = Utils.findRequiredViewAsType(source, R.id.type_selection, "field 'typeSelection'", ViewGroup.class);
    target.tvOptionText = Utils.findRequiredViewAsType(source, R.id.tvOptionText, "field 'tvOptionText'", TextView.class);
    target.textOptionSelection = Utils.findRequiredViewAsType(source, R.id.text_option_selection, "field 'textOptionSelection'", ViewGroup.class);
    target.btnNotifyMe = Utils.findRequiredViewAsType(source, R.id.btn_notify_me, "field 'btnNotifyMe'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    PrdOptionSelectionManager.OptionItemViewHolder target = this.target;
    // target doubles as the "still bound" flag, so a second unbind call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields drops its references to the views, so holder code must not use
    // them after unbind.
    target.colorChipContainer = null;
    target.ivPattern = null;
    target.vSelectionOval = null;
    target.vPrdImgContainer = null;
    target.ivPrdImage = null;
    target.vTemporarilySoldOut = null;
    target.typeSelection = null;
    target.tvOptionText = null;
    target.textOptionSelection = null;
    target.btnNotifyMe = null;
  }
}
