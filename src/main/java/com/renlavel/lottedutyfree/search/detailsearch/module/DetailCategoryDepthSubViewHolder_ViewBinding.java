/*
 * Finds the sub-category row's container, title, check icon and top bar by id and stores them in
 * the holder's annotated fields, then clears them on unbind.
 */
package com.renlavel.lottedutyfree.search.detailsearch.module;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class DetailCategoryDepthSubViewHolder_ViewBinding implements Unbinder {
  private DetailCategoryDepthSubViewHolder target;

  public DetailCategoryDepthSubViewHolder_ViewBinding(DetailCategoryDepthSubViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing or the view is of another class; the quoted
    // text names the field in that error.
    target.container = Utils.findRequiredViewAsType(source, R.id.sub_list_item_container, "field 'container'", ConstraintLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.sub_cate_text, "field 'tv_title'", TextView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.icon_check, "field 'iv_check'", ImageView.class);
    // The bar is used only for its visibility, so it is looked up as a plain View; it still throws
    // if the id is missing.
    target.top_line = Utils.findRequiredView(source, R.id.top_bar, "field 'top_line'");
  }

  @Override
  public void unbind() {
    DetailCategoryDepthSubViewHolder target = this.target;
    // target is set to null here, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tv_title = null;
    target.iv_check = null;
    target.top_line = null;
  }
}
