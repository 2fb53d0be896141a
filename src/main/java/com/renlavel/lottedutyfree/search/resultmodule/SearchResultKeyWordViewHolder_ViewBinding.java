/*
 * Finds the keyword row's container and RelationContainer by id for a
 * SearchResultKeyWordViewHolder and clears both fields again in unbind(), which may run only once
 * per binding.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.search.view.RelationContainer;

public class SearchResultKeyWordViewHolder_ViewBinding implements Unbinder {
  private SearchResultKeyWordViewHolder target;

  public SearchResultKeyWordViewHolder_ViewBinding(SearchResultKeyWordViewHolder target,
                                                   View source) {
    this.target = target;

    // Each lookup fails when the id is absent or the view is of another type.
    target.container = Utils.findRequiredViewAsType(source, R.id.cl_keyword_container, "field 'container'", ConstraintLayout.class);
    target.relationContainer = Utils.findRequiredViewAsType(source, R.id.relation_container, "field 'relationContainer'", RelationContainer.class);
  }

  @Override
  public void unbind() {
    SearchResultKeyWordViewHolder target = this.target;
    // A null target means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.relationContainer = null;
  }
}
