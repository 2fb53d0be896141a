/*
 * Finds the category row's container, title and check icon by id and stores them in the holder's
 * annotated fields, then clears them on unbind.
 */
package com.renlavel.lottedutyfree.search.detailsearch.module;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class DetailCategoryViewHolder_ViewBinding implements Unbinder {
  private DetailCategoryViewHolder target;

  public DetailCategoryViewHolder_ViewBinding(DetailCategoryViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class; the quoted text
    // names the field in that error.
    target.container = Utils.findRequiredViewAsType(source, R.id.list_item_container, "field 'container'", ConstraintLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'tv_title'", TextView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.icon_check, "field 'iv_check'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetailCategoryViewHolder target = this.target;
    // target is set to null here, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tv_title = null;
    target.iv_check = null;
  }
}
