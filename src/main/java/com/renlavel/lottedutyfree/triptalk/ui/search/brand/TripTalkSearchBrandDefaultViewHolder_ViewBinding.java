/*
 * Butter Knife binding for the brand default row: the constructor fills the holder's two view
 * fields from source, and unbind clears them again.
 */
package com.renlavel.lottedutyfree.triptalk.ui.search.brand;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkSearchBrandDefaultViewHolder_ViewBinding implements Unbinder {
  private TripTalkSearchBrandDefaultViewHolder target;

  public TripTalkSearchBrandDefaultViewHolder_ViewBinding(TripTalkSearchBrandDefaultViewHolder target,
      View source) {
    this.target = target;

    target.branImg = Utils.findRequiredViewAsType(source, R.id.brand_img, "field 'branImg'", ImageView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.band_name, "field 'brandName'", TextView.class);
  }

  @Override
  public void unbind() {
    TripTalkSearchBrandDefaultViewHolder target = this.target;
    // unbind works once per binding, because this.target is cleared before the fields; a second
    // call finds null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.branImg = null;
    target.brandName = null;
  }
}
