/*
 * ButterKnife binding that fills PrdRecommendHeaderViewHolder.recyclerView from the rv_recommend
 * id and fails at construction if that view is missing or is not a RecyclerView. unbind clears the
 * field and throws on a second call.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class PrdRecommendHeaderViewHolder_ViewBinding implements Unbinder {
  private PrdRecommendHeaderViewHolder target;

  @UiThread
  public PrdRecommendHeaderViewHolder_ViewBinding(PrdRecommendHeaderViewHolder target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrdRecommendHeaderViewHolder target = this.target;
    // target is nulled before the field is cleared, so a repeated unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
