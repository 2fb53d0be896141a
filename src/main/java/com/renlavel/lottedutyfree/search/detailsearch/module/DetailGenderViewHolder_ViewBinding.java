/*
 * Copies three required views from an inflated list item into a DetailGenderViewHolder's fields,
 * and clears them again on unbind. The constructor must run after the item layout is inflated,
 * because each lookup searches the given source view.
 */
package com.renlavel.lottedutyfree.search.detailsearch.module;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class DetailGenderViewHolder_ViewBinding implements Unbinder {
  private DetailGenderViewHolder target;

  public DetailGenderViewHolder_ViewBinding(DetailGenderViewHolder target, View source) {
    this.target = target;

    // The lookup fails with an exception if the id is missing or the view has another type; the
    // quoted field name goes into that error message.
    target.container = Utils.findRequiredViewAsType(source, 
        R.id.list_item_container, "field 'container'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, 
        R.id.list_item_linear, "field 'tv_title'", TextView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, 
        R.id.icon_check, "field 'iv_check'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetailGenderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before the fields are cleared, so a second unbind call hits
    // the null check above and throws.
    this.target = null;

    target.container = null;
    target.tv_title = null;
    target.iv_check = null;
  }
}
