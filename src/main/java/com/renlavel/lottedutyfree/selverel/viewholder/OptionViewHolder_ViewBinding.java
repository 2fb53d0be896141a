/*
 * Assigns OptionViewHolder's four view fields by id under a source view, and nulls them on unbind.
 * No listeners are attached.
 */
package com.renlavel.lottedutyfree.selverel.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class OptionViewHolder_ViewBinding implements Unbinder {
  private OptionViewHolder target;

  @UiThread
  public OptionViewHolder_ViewBinding(OptionViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails when the id is missing under source, so the row layout must
    // contain all four ids.
    target.chip = Utils.findRequiredView(source, R.id.chip, "field 'chip'");
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.arrow = Utils.findRequiredView(source, R.id.arrow, "field 'arrow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionViewHolder target = this.target;
    // Throws on a second unbind, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chip = null;
    target.image = null;
    target.name = null;
    target.arrow = null;
  }
}
