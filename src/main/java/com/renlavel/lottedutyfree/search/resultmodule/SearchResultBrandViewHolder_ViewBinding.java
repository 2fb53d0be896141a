/*
 * Binds and releases the three views of SearchResultBrandViewHolder. The constructor looks each
 * one up by id in the item view and stores it in the holder's field, and unbind sets those fields
 * back to null.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class SearchResultBrandViewHolder_ViewBinding implements Unbinder {
  private SearchResultBrandViewHolder target;

  public SearchResultBrandViewHolder_ViewBinding(SearchResultBrandViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.container = Utils.findRequiredViewAsType(source, R.id.ll_search_result_brand_container, "field 'container'", ConstraintLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_search_result_brand, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_search_result_brand, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchResultBrandViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.imageView = null;
    target.textView = null;
  }
}
