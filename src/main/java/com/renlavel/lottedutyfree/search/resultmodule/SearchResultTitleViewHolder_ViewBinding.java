/*
 * ButterKnife binding for the search-result title row. The constructor finds the back icon, the
 * title text and the divider line in the source view and assigns them to the holder's fields.
 * unbind clears them. unbind works once: it nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class SearchResultTitleViewHolder_ViewBinding implements Unbinder {
  private SearchResultTitleViewHolder target;

  public SearchResultTitleViewHolder_ViewBinding(SearchResultTitleViewHolder target, View source) {
    this.target = target;

    // These lookups are required, so a missing id or a view of the wrong type fails at
    // construction.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_detail_search_back, "field 'ivBack'", ImageView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.tv_detail_search_title_title, "field 'txt_title'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.v_search_result_title_line, "field 'line'");
  }

  @Override
  public void unbind() {
    SearchResultTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.txt_title = null;
    target.line = null;
  }
}
