/*
 * Looks up the content row's four views by id and stores them in the holder's fields; unbind
 * clears the fields and throws if it is called twice.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkContentViewHolder_ViewBinding implements Unbinder {
  private TripTalkContentViewHolder target;

  public TripTalkContentViewHolder_ViewBinding(TripTalkContentViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is absent from the layout or the view has
    // another type, so the layout must contain all four.
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'txtContent'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'txtTime'", TextView.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.middleLine1 = Utils.findRequiredView(source, R.id.middle_line_1, "field 'middleLine1'");
  }

  @Override
  public void unbind() {
    TripTalkContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.txtContent = null;
    target.txtTime = null;
    target.viewEmpty = null;
    target.middleLine1 = null;
  }
}
