/*
 * Looks up the day heading's text view and top-margin view by id into the holder's fields, and
 * sets them back to null in unbind.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkNotiTileViewHolder_ViewBinding implements Unbinder {
  private TripTalkNotiTileViewHolder target;

  public TripTalkNotiTileViewHolder_ViewBinding(TripTalkNotiTileViewHolder target, View view) {
    this.target = target;

    target.textTitleDay = Utils.findRequiredViewAsType(view, R.id.text_title_day, "field 'textTitleDay'", TextView.class);
    target.viewTopMargin = Utils.findRequiredView(view, R.id.view_top_margin, "field 'viewTopMargin'");
  }

  @Override
  public void unbind() {
    TripTalkNotiTileViewHolder target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.textTitleDay = null;
    target.viewTopMargin = null;
  }
}
