/*
 * Binds GoodsEventItemViewHolder's image, title, description, top spacer and duration fields to
 * views in the given item view by id. Each lookup throws if its view is missing or has the wrong
 * type. unbind sets all five fields back to null.
 */
package com.renlavel.lottedutyfree.corner.goodsbenefit.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class GoodsEventItemViewHolder_ViewBinding implements Unbinder {
  private GoodsEventItemViewHolder target;

  public GoodsEventItemViewHolder_ViewBinding(GoodsEventItemViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.topSpace = Utils.findRequiredViewAsType(source, R.id.top_space, "field 'topSpace'", Space.class);
    // The duration field is bound to the view with the event_duration id, not an id named after
    // the field.
    target.duration = Utils.findRequiredViewAsType(source, R.id.event_duration, "field 'duration'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsEventItemViewHolder target = this.target;
    // Only the first unbind is allowed, because it clears target and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.description = null;
    target.topSpace = null;
    target.duration = null;
  }
}
