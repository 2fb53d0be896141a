/*
 * Binds the six views of SearchResultEventViewHolder in the constructor by required id lookups:
 * the container, the image, the name, the date and the two badge texts. unbind clears them all.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class SearchResultEventViewHolder_ViewBinding implements Unbinder {
  private SearchResultEventViewHolder target;

  public SearchResultEventViewHolder_ViewBinding(SearchResultEventViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at construction if its id is missing from the inflated layout or the
    // view's type differs, so after construction every field holds a view.
    target.container = Utils.findRequiredViewAsType(source, R.id.cl_search_result_event_container, "field 'container'", ConstraintLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_search_result_event, "field 'imageView'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_search_result_event_benefit, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_search_result_event_day, "field 'tvDate'", TextView.class);
    target.customer_benefit = Utils.findRequiredViewAsType(source, R.id.tv_search_result_event1, "field 'customer_benefit'", TextView.class);
    target.brand_event = Utils.findRequiredViewAsType(source, R.id.tv_search_result_event2, "field 'brand_event'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchResultEventViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means unbind can run only once; a second call throws rather than
    // clearing again.
    this.target = null;

    target.container = null;
    target.imageView = null;
    target.tvName = null;
    target.tvDate = null;
    target.customer_benefit = null;
    target.brand_event = null;
  }
}
