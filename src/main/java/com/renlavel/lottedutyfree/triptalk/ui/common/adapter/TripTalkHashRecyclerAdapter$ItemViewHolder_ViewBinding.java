/*
 * Looks up the four views of one hashtag chip row by id and stores them in the ItemViewHolder
 * fields, failing if any id is missing from the layout; unbind clears them again.
 */
package com.renlavel.lottedutyfree.triptalk.ui.common.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkHashRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null once unbind has run.
   */
  private TripTalkHashRecyclerAdapter.ItemViewHolder target;

  public TripTalkHashRecyclerAdapter$ItemViewHolder_ViewBinding(
      TripTalkHashRecyclerAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.viewMagrin = Utils.findRequiredView(source, R.id.view_magrin, "field 'viewMagrin'");
    target.txtHashKeyword = Utils.findRequiredViewAsType(source, R.id.txt_hash_keyword, "field 'txtHashKeyword'", TextView.class);
    target.llHashKeyword = Utils.findRequiredViewAsType(source, R.id.ll_hash_keyword, "field 'llHashKeyword'", LinearLayout.class);
    target.viewRIghtEndMargin = Utils.findRequiredView(source, R.id.view_right_margin, "field 'viewRIghtEndMargin'");
  }

  @Override
  public void unbind() {
    TripTalkHashRecyclerAdapter.ItemViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws and each binding can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMagrin = null;
    target.txtHashKeyword = null;
    target.llHashKeyword = null;
    target.viewRIghtEndMargin = null;
  }
}
