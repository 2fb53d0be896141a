/*
 * Connects DetailPriceViewHolder to its layout. The constructor looks up the five preset
 * containers, the two price fields and the notice text by id and assigns them to the holder's
 * package-private fields; unbind clears them again.
 */
package com.renlavel.lottedutyfree.search.detailsearch.module;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class DetailPriceViewHolder_ViewBinding implements Unbinder {
  private DetailPriceViewHolder target;

  public DetailPriceViewHolder_ViewBinding(DetailPriceViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws an IllegalStateException naming the given field when the id is not
    // in the layout.
    target.container1 = Utils.findRequiredView(source, R.id.include, "field 'container1'");
    target.container2 = Utils.findRequiredView(source, R.id.include1, "field 'container2'");
    target.container3 = Utils.findRequiredView(source, R.id.include2, "field 'container3'");
    target.container4 = Utils.findRequiredView(source, R.id.include3, "field 'container4'");
    target.container5 = Utils.findRequiredView(source, R.id.include4, "field 'container5'");
    // The typed lookups also check that each view is of the stated class.
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.detail_search_filter_price_tv_input_first, "field 'tv_one'", EditText.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.detail_search_filter_price_tv_input_second, "field 'tv_two'", EditText.class);
    target.tv_guide = Utils.findRequiredViewAsType(source, R.id.notice_text, "field 'tv_guide'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailPriceViewHolder target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container1 = null;
    target.container2 = null;
    target.container3 = null;
    target.container4 = null;
    target.container5 = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_guide = null;
  }
}
