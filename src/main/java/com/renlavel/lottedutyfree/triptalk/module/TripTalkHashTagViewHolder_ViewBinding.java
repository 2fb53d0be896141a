/*
 * Finds the hashtag holder's rvHashTag and imageViewDim by id in the item view, requiring each to
 * exist with the expected type, and nulls both fields on unbind.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.triptalk.view.ScrollCenterRecyclerView;

public class TripTalkHashTagViewHolder_ViewBinding implements Unbinder {
  private TripTalkHashTagViewHolder target;

  @UiThread
  public TripTalkHashTagViewHolder_ViewBinding(TripTalkHashTagViewHolder target, View source) {
    this.target = target;

    target.rvHashTag = Utils.findRequiredViewAsType(source, R.id.rv_hash_tag, "field 'rvHashTag'", ScrollCenterRecyclerView.class);
    target.imageViewDim = Utils.findRequiredViewAsType(source, R.id.image_dim, "field 'imageViewDim'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripTalkHashTagViewHolder target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHashTag = null;
    target.imageViewDim = null;
  }
}
