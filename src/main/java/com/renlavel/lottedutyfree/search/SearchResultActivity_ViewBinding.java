/*
 * Binds SearchResultActivity's own view fields on top of the header fields that
 * HeaderBaseActivity_ViewBinding binds, and clears them again on unbind.
 */
package com.renlavel.lottedutyfree.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.HeaderBaseActivity_ViewBinding;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.BetterRecyclerView;
import com.renlavel.lottedutyfree.home.ActionBarLayout;
import com.renlavel.lottedutyfree.search.detailsearch.DetailSearchView;

public class SearchResultActivity_ViewBinding extends HeaderBaseActivity_ViewBinding {
  private SearchResultActivity target;

  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    // The parent binds its fields first, so a lookup failure there stops before any of these
    // fields are touched.
    super(target, source);

    // Held apart from the parent's reference so this class can clear its own fields and detect a
    // repeat unbind.
    this.target = target;

    target.questionPopup = Utils.findRequiredViewAsType(source, R.id.fl_question_container, "field 'questionPopup'", FrameLayout.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.fab_top_container, "field 'top'", ViewGroup.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.bottom_nav, "field 'actionBar'", ActionBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'recyclerView'", BetterRecyclerView.class);
    target.detailSearchView = Utils.findRequiredViewAsType(source, R.id.dsv_search_result, "field 'detailSearchView'", DetailSearchView.class);
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionPopup = null;
    target.top = null;
    target.actionBar = null;
    target.recyclerView = null;
    target.detailSearchView = null;

    // Runs after this class's fields are cleared, so the parent's own once-only check still guards
    // its part.
    super.unbind();
  }
}
