/*
 * ButterKnife binding for the spell-correction row. It assigns the two TextViews by id when
 * constructed and nulls them in unbind, which throws IllegalStateException if called a second
 * time.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class SearchResultWrongKeywordViewHolder_ViewBinding implements Unbinder {
  private SearchResultWrongKeywordViewHolder target;

  public SearchResultWrongKeywordViewHolder_ViewBinding(SearchResultWrongKeywordViewHolder target,
                                                        View source) {
    this.target = target;

    // Both views are required; a missing id or a view that isn't a TextView fails construction.
    target.changedKeyword = Utils.findRequiredViewAsType(source, R.id.changed_keyword, "field 'changedKeyword'", TextView.class);
    target.searchResultTxt = Utils.findRequiredViewAsType(source, R.id.search_result_txt, "field 'searchResultTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchResultWrongKeywordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changedKeyword = null;
    target.searchResultTxt = null;
  }
}
