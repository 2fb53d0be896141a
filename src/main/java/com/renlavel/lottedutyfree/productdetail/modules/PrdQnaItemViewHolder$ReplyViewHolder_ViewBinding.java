/*
 * ButterKnife binding that fills ReplyViewHolder.tvReply from an inflated reply row and can later
 * clear it. The constructor must run on the UI thread, and unbind may be called once, after which
 * the holder's field is null.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class PrdQnaItemViewHolder$ReplyViewHolder_ViewBinding implements Unbinder {
  private PrdQnaItemViewHolder.ReplyViewHolder target;

  @UiThread
  public PrdQnaItemViewHolder$ReplyViewHolder_ViewBinding(PrdQnaItemViewHolder.ReplyViewHolder target,
      View source) {
    this.target = target;

    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tvReply, "field 'tvReply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrdQnaItemViewHolder.ReplyViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReply = null;
  }
}
