/*
 * Looks up the add button and root layout of TripTalkMypageEmptyViewHolder by id and assigns them
 * to its fields. unbind nulls both and throws IllegalStateException if it is called again.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkMypageEmptyViewHolder_ViewBinding implements Unbinder {
  private TripTalkMypageEmptyViewHolder target;

  public TripTalkMypageEmptyViewHolder_ViewBinding(TripTalkMypageEmptyViewHolder target,
      View source) {
    this.target = target;

    // Either lookup throws, naming the field, when the id is absent or the view type does not
    // match.
    target.textAddBtn = Utils.findRequiredViewAsType(source, R.id.text_add_btn, "field 'textAddBtn'", TextView.class);
    target.constraintRoot = Utils.findRequiredViewAsType(source, R.id.constraint_root, "field 'constraintRoot'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TripTalkMypageEmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textAddBtn = null;
    target.constraintRoot = null;
  }
}
