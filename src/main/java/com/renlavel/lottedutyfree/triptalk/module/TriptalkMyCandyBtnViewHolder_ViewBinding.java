/*
 * Looks up the single text view of a TriptalkMyCandyBtnViewHolder and stores it in the holder's
 * field, clearing it again on unbind.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TriptalkMyCandyBtnViewHolder_ViewBinding implements Unbinder {
  private TriptalkMyCandyBtnViewHolder target;

  public TriptalkMyCandyBtnViewHolder_ViewBinding(TriptalkMyCandyBtnViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView.
    target.textMoveCandyList = Utils.findRequiredViewAsType(source, R.id.text_move_candy_list, "field 'textMoveCandyList'", TextView.class);
  }

  @Override
  public void unbind() {
    TriptalkMyCandyBtnViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textMoveCandyList = null;
  }
}
