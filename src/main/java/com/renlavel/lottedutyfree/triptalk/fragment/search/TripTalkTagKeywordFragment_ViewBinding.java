/*
 * Binds keywordLayout and recyclerViewTagResult of TripTalkTagKeywordFragment from the inflated
 * layout and sets them to null again on unbind. Both lookups are required, so a missing id or a
 * wrong view type throws during binding.
 */
package com.renlavel.lottedutyfree.triptalk.fragment.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.triptalk.view.TripTalkKeywordLayout;

public class TripTalkTagKeywordFragment_ViewBinding implements Unbinder {
  private TripTalkTagKeywordFragment target;

  public TripTalkTagKeywordFragment_ViewBinding(TripTalkTagKeywordFragment target, View source) {
    this.target = target;

    target.keywordLayout = Utils.findRequiredViewAsType(source, R.id.keyword_layout, "field 'keywordLayout'", TripTalkKeywordLayout.class);
    target.recyclerViewTagResult = Utils.findRequiredViewAsType(source, R.id.rv_tag_searchResult, "field 'recyclerViewTagResult'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TripTalkTagKeywordFragment target = this.target;
    // Clearing target first makes any second unbind throw instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keywordLayout = null;
    target.recyclerViewTagResult = null;
  }
}
