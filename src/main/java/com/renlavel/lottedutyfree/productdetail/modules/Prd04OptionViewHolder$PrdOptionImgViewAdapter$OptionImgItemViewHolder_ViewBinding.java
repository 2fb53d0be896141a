/*
 * Fills the eight view fields of one option swatch holder from its item view by resource id, and
 * unbind() nulls them once. Fields typed as plain View use the untyped lookup, and the two image
 * fields use the typed one.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class Prd04OptionViewHolder$PrdOptionImgViewAdapter$OptionImgItemViewHolder_ViewBinding implements Unbinder {
  private Prd04OptionViewHolder.PrdOptionImgViewAdapter.OptionImgItemViewHolder target;

  @UiThread
  public Prd04OptionViewHolder$PrdOptionImgViewAdapter$OptionImgItemViewHolder_ViewBinding(Prd04OptionViewHolder.PrdOptionImgViewAdapter.OptionImgItemViewHolder target,
      View source) {
    this.target = target;

    // Two fields do not follow their ids: vSoldOut comes from temporarily_sold_out and ivPattern
    // from vPattern. Any id missing from the layout makes the lookup throw with the quoted field
    // name.
    target.vImageContainer = Utils.findRequiredView(source, R.id.vImageContainer, "field 'vImageContainer'");
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.vSelectionBox = Utils.findRequiredView(source, R.id.vSelectionBox, "field 'vSelectionBox'");
    target.vSoldOut = Utils.findRequiredView(source, R.id.temporarily_sold_out, "field 'vSoldOut'");
    target.vPatternContainer = Utils.findRequiredView(source, R.id.vPatternContainer, "field 'vPatternContainer'");
    target.ivPattern = Utils.findRequiredViewAsType(source, R.id.vPattern, "field 'ivPattern'", ImageView.class);
    target.vSelectionOval = Utils.findRequiredView(source, R.id.vSelectionOval, "field 'vSelectionOval'");
    target.ivNotSelectable = Utils.findRequiredView(source, R.id.ivNotSelectable, "field 'ivNotSelectable'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Prd04OptionViewHolder.PrdOptionImgViewAdapter.OptionImgItemViewHolder target = this.target;
    // Throws on a repeated unbind() rather than nulling fields of a holder that is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vImageContainer = null;
    target.ivImage = null;
    target.vSelectionBox = null;
    target.vSoldOut = null;
    target.vPatternContainer = null;
    target.ivPattern = null;
    target.vSelectionOval = null;
    target.ivNotSelectable = null;
  }
}
