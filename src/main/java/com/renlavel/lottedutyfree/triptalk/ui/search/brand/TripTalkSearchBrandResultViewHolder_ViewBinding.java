/*
 * Butter Knife binding for the brand result row; the constructor sets the holder's image and name
 * fields from source, and unbind nulls them.
 */
package com.renlavel.lottedutyfree.triptalk.ui.search.brand;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkSearchBrandResultViewHolder_ViewBinding implements Unbinder {
  private TripTalkSearchBrandResultViewHolder target;

  public TripTalkSearchBrandResultViewHolder_ViewBinding(TripTalkSearchBrandResultViewHolder target,
      View source) {
    this.target = target;

    target.branImg = Utils.findRequiredViewAsType(source, R.id.brand_img, "field 'branImg'", ImageView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.band_name, "field 'brandName'", TextView.class);
  }

  @Override
  public void unbind() {
    TripTalkSearchBrandResultViewHolder target = this.target;
    // Clearing this.target before the fields makes unbind single-use: a repeat call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.branImg = null;
    target.brandName = null;
  }
}
