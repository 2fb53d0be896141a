/*
 * Connects DetailProductStatusViewHolder to its row layout. The constructor finds the container,
 * title and check icon by id and checks each view's type; unbind sets them back to null.
 */
package com.renlavel.lottedutyfree.search.detailsearch.module;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class DetailProductStatusViewHolder_ViewBinding implements Unbinder {
  private DetailProductStatusViewHolder target;

  public DetailProductStatusViewHolder_ViewBinding(DetailProductStatusViewHolder target,
      View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.list_item_container, "field 'container'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.list_item_linear, "field 'tv_title'", TextView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.icon_check, "field 'iv_check'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetailProductStatusViewHolder target = this.target;
    // Throws on a second unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tv_title = null;
    target.iv_check = null;
  }
}
