/*
 * Binds TripTalkAddBrandActivity's eight view fields by looking up each id in the source view and
 * casting it to the field's type, and nulls them again on unbind. Each lookup is required, so a
 * missing or wrongly typed view fails during binding. The failure message carries the field name.
 * The binding holds the activity until unbind clears it.
 */
package com.renlavel.lottedutyfree.triptalk;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkAddBrandActivity_ViewBinding implements Unbinder {
  private TripTalkAddBrandActivity target;

  public TripTalkAddBrandActivity_ViewBinding(TripTalkAddBrandActivity target, View source) {
    this.target = target;

    target.textBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'textBack'", ImageView.class);
    target.textBackBtn = Utils.findRequiredViewAsType(source, R.id.text_back_btn, "field 'textBackBtn'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textNextBtn = Utils.findRequiredViewAsType(source, R.id.text_next_btn, "field 'textNextBtn'", TextView.class);
    target.imageAlarm = Utils.findRequiredViewAsType(source, R.id.image_alarm, "field 'imageAlarm'", ImageView.class);
    target.imageNewAlarm = Utils.findRequiredViewAsType(source, R.id.image_new_alarm, "field 'imageNewAlarm'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.fragmentBrand = Utils.findRequiredViewAsType(source, R.id.fragment_brand, "field 'fragmentBrand'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TripTalkAddBrandActivity target = this.target;
    // Unbind works only once. After the first call target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views once the binding is
    // released.
    target.textBack = null;
    target.textBackBtn = null;
    target.textTitle = null;
    target.textNextBtn = null;
    target.imageAlarm = null;
    target.imageNewAlarm = null;
    target.toolbar = null;
    target.fragmentBrand = null;
  }
}
