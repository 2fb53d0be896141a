/*
 * Binds and releases three views of a search-place view holder. The constructor finds the title
 * text, sub text and delete button in the source view by id and stores them in the target's
 * fields. unbind nulls those fields and the stored target, so a second call to unbind throws
 * IllegalStateException.
 */
package com.renlavel.lottedutyfree.triptalk.module.search;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkSearchPlaceViewHoler_ViewBinding implements Unbinder {
  private TripTalkSearchPlaceViewHoler target;

  public TripTalkSearchPlaceViewHoler_ViewBinding(TripTalkSearchPlaceViewHoler target, View source) {
    this.target = target;

    // A view that is missing from the source makes the lookup throw.
    target.textPlaceTitle = Utils.findRequiredViewAsType(source, R.id.text_place_title, "field 'textPlaceTitle'", TextView.class);
    target.textPlaceSub = Utils.findRequiredViewAsType(source, R.id.text_place_sub, "field 'textPlaceSub'", TextView.class);
    target.imgbtnDelete = Utils.findRequiredViewAsType(source, R.id.imgbtn_delete, "field 'imgbtnDelete'", ImageButton.class);
  }

  @Override
  public void unbind() {
    TripTalkSearchPlaceViewHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textPlaceTitle = null;
    target.textPlaceSub = null;
    target.imgbtnDelete = null;
  }
}
