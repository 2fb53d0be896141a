/*
 * Binds a similar-product row holder by finding its image and three labels in the row view, and
 * releases those references on unbind; unbind works only once per binding.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class Prd08SimilarItemAdapter$PrdViewHolder_ViewBinding implements Unbinder {
  private Prd08SimilarItemAdapter.PrdViewHolder target;

  public Prd08SimilarItemAdapter$PrdViewHolder_ViewBinding(Prd08SimilarItemAdapter.PrdViewHolder target, View source) {
    this.target = target;

    // View ids and field names differ here: ivPrdImg comes from prd_img and, below, tvBrndNaeEn
    // comes from brand_name_en, so renaming a layout id means changing these lookups, not the
    // fields.
    target.ivPrdImg = Utils.findRequiredViewAsType(source, R.id.prd_img, "field 'ivPrdImg'", ImageView.class);
    target.tvBrndName = Utils.findRequiredViewAsType(source, R.id.tvBrndName, "field 'tvBrndName'", TextView.class);
    target.tvBrndNaeEn = Utils.findRequiredViewAsType(source, R.id.brand_name_en, "field 'tvBrndNaeEn'", TextView.class);
    target.tvPrdName = Utils.findRequiredViewAsType(source, R.id.tvPrdName, "field 'tvPrdName'", TextView.class);
  }

  @Override
  public void unbind() {
    Prd08SimilarItemAdapter.PrdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, a repeated unbind throws IllegalStateException.
    this.target = null;

    target.ivPrdImg = null;
    target.tvBrndName = null;
    target.tvBrndNaeEn = null;
    target.tvPrdName = null;
  }
}
