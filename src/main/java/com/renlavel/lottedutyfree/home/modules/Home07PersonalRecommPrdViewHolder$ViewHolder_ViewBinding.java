/*
 * Connects the five views of one recommended-product cell to the fields of the outer holder's
 * inner ViewHolder, and clears those fields again on unbind.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class Home07PersonalRecommPrdViewHolder$ViewHolder_ViewBinding implements Unbinder {
  private Home07PersonalRecommPrdViewHolder.ViewHolder holder;

  public Home07PersonalRecommPrdViewHolder$ViewHolder_ViewBinding(Home07PersonalRecommPrdViewHolder.ViewHolder target, View source) {
    this.holder = target;

    // The layout ids differ from the field names: text1 feeds brandName and amount2 feeds
    // localAmount. A missing id or a wrong view type makes the lookup throw.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.text1, "field 'brandName'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.text2, "field 'productName'", TextView.class);
    target.engAmount = Utils.findRequiredViewAsType(source, R.id.amount1, "field 'engAmount'", TextView.class);
    target.localAmount = Utils.findRequiredViewAsType(source, R.id.amount2, "field 'localAmount'", TextView.class);
  }

  /**
   * Works only once. The stored holder is nulled before its fields are, so a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    Home07PersonalRecommPrdViewHolder.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.image = null;
    holder.brandName = null;
    holder.productName = null;
    holder.engAmount = null;
    holder.localAmount = null;
  }
}
