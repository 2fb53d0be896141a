/*
 * Finds each view the title holder uses in the inflated item view and assigns it to the matching
 * field, then clears those fields on unbind. findRequiredView fails when an id is missing from the
 * layout, so every id the holder uses must exist there. unbind may run only once; a second call
 * throws IllegalStateException because target has already been cleared.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class Prd01TitleViewHolder_ViewBinding implements Unbinder {
  private Prd01TitleViewHolder target;

  @UiThread
  public Prd01TitleViewHolder_ViewBinding(Prd01TitleViewHolder target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    // The views declared as TextView and ImageView are checked against those types; the others
    // stay plain View.
    target.prdDetailText = Utils.findRequiredViewAsType(source, R.id.product_detail_text, "field 'prdDetailText'", TextView.class);
    target.ivPrevCal = Utils.findRequiredView(source, R.id.ivPrevCal, "field 'ivPrevCal'");
    target.iconLike = Utils.findRequiredViewAsType(source, R.id.icon_like_nor, "field 'iconLike'", ImageView.class);
    target.iconShare = Utils.findRequiredView(source, R.id.icon_share, "field 'iconShare'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Prd01TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.prdDetailText = null;
    target.ivPrevCal = null;
    target.iconLike = null;
    target.iconShare = null;
  }
}
