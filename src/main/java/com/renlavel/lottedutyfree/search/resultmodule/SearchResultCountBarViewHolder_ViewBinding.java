/*
 * Binds the count bar holder's two texts and its top line view by id when constructed, and nulls
 * them again on unbind. The top line is looked up as a plain View, with no type check.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class SearchResultCountBarViewHolder_ViewBinding implements Unbinder {
  private SearchResultCountBarViewHolder target;

  public SearchResultCountBarViewHolder_ViewBinding(SearchResultCountBarViewHolder target,
      View source) {
    this.target = target;

    target.txtNow = Utils.findRequiredViewAsType(source, R.id.tv_search_result_count_bar_now, "field 'txtNow'", TextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.tv_search_result_count_bar_total, "field 'txtTotal'", TextView.class);
    target.topLine = Utils.findRequiredView(source, R.id.count_bar_top_line, "field 'topLine'");
  }

  @Override
  public void unbind() {
    SearchResultCountBarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw instead of running twice.
    this.target = null;

    target.txtNow = null;
    target.txtTotal = null;
    target.topLine = null;
  }
}
