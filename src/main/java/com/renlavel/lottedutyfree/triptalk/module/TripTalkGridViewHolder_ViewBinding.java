/*
 * Finds the grid holder's photo, icon and root views by id in the inflated item view and assigns
 * them to its fields. unbind nulls those fields again. findRequiredViewAsType fails at
 * construction if an id is absent or the view has another type.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkGridViewHolder_ViewBinding implements Unbinder {
  private TripTalkGridViewHolder target;

  @UiThread
  public TripTalkGridViewHolder_ViewBinding(TripTalkGridViewHolder target, View source) {
    this.target = target;

    target.photoImageView = Utils.findRequiredViewAsType(source, R.id.image_photo, "field 'photoImageView'", ImageView.class);
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'imageIcon'", ImageView.class);
    target.constraintLayoutRoot = Utils.findRequiredViewAsType(source, R.id.constraint_root, "field 'constraintLayoutRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripTalkGridViewHolder target = this.target;
    // unbind works only once: target is released before the fields are cleared, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoImageView = null;
    target.imageIcon = null;
    target.constraintLayoutRoot = null;
  }
}
