/*
 * Links the four fields of TripTalkMyTitleViewHolder to views found by id in the row, and clears
 * them in unbind; a second unbind throws IllegalStateException.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkMyTitleViewHolder_ViewBinding implements Unbinder {
  private TripTalkMyTitleViewHolder target;

  /**
   * Each lookup throws an error naming the field if its id is missing from source or the view has
   * a different class.
   */
  public TripTalkMyTitleViewHolder_ViewBinding(TripTalkMyTitleViewHolder target, View source) {
    this.target = target;

    target.textBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'textBack'", ImageView.class);
    target.textBackBtn = Utils.findRequiredViewAsType(source, R.id.text_back_btn, "field 'textBackBtn'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textNextBtn = Utils.findRequiredViewAsType(source, R.id.text_next_btn, "field 'textNextBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    TripTalkMyTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind hits the null check above.
    this.target = null;

    target.textBack = null;
    target.textBackBtn = null;
    target.textTitle = null;
    target.textNextBtn = null;
  }
}
