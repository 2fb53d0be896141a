/*
 * Binds and clears the three views of a hash tag row holder. The constructor looks up each id in
 * the row view with ButterKnife's required lookups and stores the views on the holder. unbind
 * drops the holder and nulls the same three fields, and it can run only once.
 */
package com.renlavel.lottedutyfree.triptalk.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkHashRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, and that is how a second unbind is detected and
   * rejected.
   */
  private TripTalkHashRecyclerAdapter.ItemViewHolder target;

  @UiThread
  public TripTalkHashRecyclerAdapter$ItemViewHolder_ViewBinding(TripTalkHashRecyclerAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.viewMagrin = Utils.findRequiredView(source, R.id.view_magrin, "field 'viewMagrin'");
    target.txtHashKeyword = Utils.findRequiredViewAsType(source, R.id.txt_hash_keyword, "field 'txtHashKeyword'", TextView.class);
    target.llHashKeyword = Utils.findRequiredViewAsType(source, R.id.ll_hash_keyword, "field 'llHashKeyword'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripTalkHashRecyclerAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMagrin = null;
    target.txtHashKeyword = null;
    target.llHashKeyword = null;
  }
}
