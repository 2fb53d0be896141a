/*
 * Looks up the container and the two text views of DetailSearchTitleViewHolder by id in source and
 * stores them in the holder's fields. The lookup fails if a view is missing or has the wrong type.
 * unbind nulls the fields and may run only once.
 */
package com.renlavel.lottedutyfree.search.detailsearch.module;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class DetailSearchTitleViewHolder_ViewBinding implements Unbinder {
  private DetailSearchTitleViewHolder target;

  public DetailSearchTitleViewHolder_ViewBinding(DetailSearchTitleViewHolder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.list_item_linear, "field 'container'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.sub_list_item, "field 'tvSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailSearchTitleViewHolder target = this.target;
    // The first unbind clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
  }
}
