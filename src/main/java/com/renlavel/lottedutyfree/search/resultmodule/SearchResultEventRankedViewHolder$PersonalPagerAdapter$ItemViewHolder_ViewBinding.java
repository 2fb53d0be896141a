/*
 * Binds the image, title, description and duration views of one event banner page to
 * ItemViewHolder's fields; ButterKnife.bind in ItemViewHolder's constructor uses this binder.
 * Every id is required, so a banner layout that lacks one fails at construction rather than later,
 * when a field is used.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class SearchResultEventRankedViewHolder$PersonalPagerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SearchResultEventRankedViewHolder.PersonalPagerAdapter.ItemViewHolder target;

  public SearchResultEventRankedViewHolder$PersonalPagerAdapter$ItemViewHolder_ViewBinding(
      SearchResultEventRankedViewHolder.PersonalPagerAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'tvDescription'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.event_duration, "field 'tvDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchResultEventRankedViewHolder.PersonalPagerAdapter.ItemViewHolder target = this.target;
    // unbind works only once: the target is nulled first, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tvDuration = null;
  }
}
