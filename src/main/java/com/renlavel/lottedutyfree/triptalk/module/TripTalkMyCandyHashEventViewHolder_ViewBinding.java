/*
 * Assigns the nested RecyclerView field of TripTalkMyCandyHashEventViewHolder by id; unbind nulls
 * it.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkMyCandyHashEventViewHolder_ViewBinding implements Unbinder {
  private TripTalkMyCandyHashEventViewHolder target;

  public TripTalkMyCandyHashEventViewHolder_ViewBinding(
      TripTalkMyCandyHashEventViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view there is not a RecyclerView.
    target.rvMyHashEvnet = Utils.findRequiredViewAsType(source, R.id.rv_my_hash_evnet, "field 'rvMyHashEvnet'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TripTalkMyCandyHashEventViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws at the check above.
    this.target = null;

    target.rvMyHashEvnet = null;
  }
}
