/*
 * Copies the container, title and check-icon views of an option row into a
 * DetailOptionViewHolder's fields, and nulls them on unbind. The lookups use the same three ids as
 * the gender holder's binding, so both holders expect the same item layout.
 */
package com.renlavel.lottedutyfree.search.detailsearch.module;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class DetailOptionViewHolder_ViewBinding implements Unbinder {
  private DetailOptionViewHolder target;

  public DetailOptionViewHolder_ViewBinding(DetailOptionViewHolder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, 
        R.id.list_item_container, "field 'container'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, 
        R.id.list_item_linear, "field 'tv_title'", TextView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, 
        R.id.icon_check, "field 'iv_check'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetailOptionViewHolder target = this.target;
    // After the first unbind the target is null, so a second call throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tv_title = null;
    target.iv_check = null;
  }
}
