/*
 * Binds and releases PopularKeywordFragment's keywordLayout field in ButterKnife style. The
 * constructor looks up R.id.keyword_layout in the inflated view and stores it as a KeywordLayout,
 * failing if the view is missing or of another type. unbind nulls the field and the target, so a
 * second call throws IllegalStateException.
 */
package com.renlavel.lottedutyfree.search.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.search.view.KeywordLayout;

public class PopularKeywordFragment_ViewBinding implements Unbinder {
  private PopularKeywordFragment target;

  @UiThread
  public PopularKeywordFragment_ViewBinding(PopularKeywordFragment target, View source) {
    this.target = target;

    target.keywordLayout = Utils.findRequiredViewAsType(source, R.id.keyword_layout, "field 'keywordLayout'", KeywordLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularKeywordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keywordLayout = null;
  }
}
