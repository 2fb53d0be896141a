/*
 * Wires the notification row's four view fields by looking each one up by id in the row view, and
 * clears them again in unbind. The quoted field names appear in the error raised when a required
 * view is missing.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkNotiIemViewHolder_ViewBinding implements Unbinder {
  private TripTalkNotiIemViewHolder target;

  public TripTalkNotiIemViewHolder_ViewBinding(TripTalkNotiIemViewHolder target, View view) {
    this.target = target;

    // Each lookup also casts to the field's type, so an id that points to a different view class
    // fails here.
    target.imagePhoto = Utils.findRequiredViewAsType(view, R.id.image_photo, "field 'imagePhoto'", ImageView.class);
    target.textNoti = Utils.findRequiredViewAsType(view, R.id.text_noti, "field 'textNoti'", TextView.class);
    target.viewMargin = Utils.findRequiredView(view, R.id.view_margin, "field 'viewMargin'");
    target.constraintLayoutRoot = Utils.findRequiredViewAsType(view, R.id.constraint_root, "field 'constraintLayoutRoot'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TripTalkNotiIemViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imagePhoto = null;
    target.textNoti = null;
    target.viewMargin = null;
    target.constraintLayoutRoot = null;
  }
}
