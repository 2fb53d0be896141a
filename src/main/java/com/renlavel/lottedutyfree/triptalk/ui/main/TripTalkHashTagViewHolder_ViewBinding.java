/*
 * Attaches the hash tag row's strip and dim image to the holder's fields by id, and clears them on
 * unbind.
 */
package com.renlavel.lottedutyfree.triptalk.ui.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.triptalk.view.ScrollCenterRecyclerView;

public class TripTalkHashTagViewHolder_ViewBinding implements Unbinder {
  private TripTalkHashTagViewHolder target;

  @UiThread
  public TripTalkHashTagViewHolder_ViewBinding(TripTalkHashTagViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type, so a layout change fails as soon as the row is bound.
    target.rvHashTag = Utils.findRequiredViewAsType(source, R.id.rv_hash_tag, "field 'rvHashTag'", ScrollCenterRecyclerView.class);
    target.imageViewDim = Utils.findRequiredViewAsType(source, R.id.image_dim, "field 'imageViewDim'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripTalkHashTagViewHolder target = this.target;
    // target is nulled before the fields are, so a second unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHashTag = null;
    target.imageViewDim = null;
  }
}
