/*
 * Butter Knife binding for the search result row, setting its number, image, two title views and
 * subtitle from source and nulling them on unbind.
 */
package com.renlavel.lottedutyfree.triptalk.ui.search.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkSearchProductResultViewHolder_ViewBinding implements Unbinder {
  private TripTalkSearchProductResultViewHolder target;

  public TripTalkSearchProductResultViewHolder_ViewBinding(TripTalkSearchProductResultViewHolder target,
      View source) {
    this.target = target;

    // Required lookups: if the row layout lacks one of these ids or holds another view type there,
    // binding fails.
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemTitleEn = Utils.findRequiredViewAsType(source, R.id.item_title_en, "field 'itemTitleEn'", TextView.class);
    target.itemSubtitle = Utils.findRequiredViewAsType(source, R.id.item_subtitle, "field 'itemSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TripTalkSearchProductResultViewHolder target = this.target;
    // unbind is one-shot; a second call finds target null and throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number = null;
    target.itemImg = null;
    target.itemTitle = null;
    target.itemTitleEn = null;
    target.itemSubtitle = null;
  }
}
