/*
 * Fills the fourteen view fields of a TripTalkCandyPopupDialog from its inflated content; the
 * dialog's onCreate triggers this through ButterKnife.bind after setContentView. The binding holds
 * the dialog in target until unbind() nulls it along with the fields, and a second unbind()
 * throws.
 */
package com.renlavel.lottedutyfree.triptalk;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkCandyPopupDialog_ViewBinding implements Unbinder {
  /**
   * Null once unbound, the state the check in unbind() tests.
   */
  private TripTalkCandyPopupDialog target;

  /**
   * Each required lookup throws as soon as an id is missing or has the wrong view class, naming
   * the field from the quoted text, so the dialog's layout must provide all fourteen ids.
   */
  public TripTalkCandyPopupDialog_ViewBinding(TripTalkCandyPopupDialog target, View source) {
    this.target = target;

    // Without a class argument, any view type under this id is accepted.
    target.blurredViewTemp = Utils.findRequiredView(source, R.id.blurred_view_temp, "field 'blurredViewTemp'");
    // Guidelines are views inside ConstraintLayout, so they are looked up like any other child and
    // must be present.
    target.guideline1 = Utils.findRequiredViewAsType(source, R.id.guideline1, "field 'guideline1'", Guideline.class);
    target.guideline2 = Utils.findRequiredViewAsType(source, R.id.guideline2, "field 'guideline2'", Guideline.class);
    target.textCandyCount = Utils.findRequiredViewAsType(source, R.id.text_candy_count, "field 'textCandyCount'", TextView.class);
    target.textCandy = Utils.findRequiredViewAsType(source, R.id.text_candy, "field 'textCandy'", TextView.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'textCount'", TextView.class);
    target.textOkBtn = Utils.findRequiredViewAsType(source, R.id.text_ok, "field 'textOkBtn'", TextView.class);
    target.constrantMain = Utils.findRequiredViewAsType(source, R.id.constrant_main, "field 'constrantMain'", ConstraintLayout.class);
    target.imageCandy = Utils.findRequiredViewAsType(source, R.id.image_candy, "field 'imageCandy'", ImageView.class);
    target.constraintRoot = Utils.findRequiredViewAsType(source, R.id.constraint_root, "field 'constraintRoot'", ConstraintLayout.class);
    // The field name differs from the id total_count, so a rename must be done in both places.
    target.textTotalCandyCount = Utils.findRequiredViewAsType(source, R.id.total_count, "field 'textTotalCandyCount'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.llCandyView = Utils.findRequiredViewAsType(source, R.id.ll_candy_view, "field 'llCandyView'", LinearLayout.class);
    target.candyView = Utils.findRequiredViewAsType(source, R.id.candy_view, "field 'candyView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TripTalkCandyPopupDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the null check and throws
    // IllegalStateException.
    this.target = null;

    target.blurredViewTemp = null;
    target.guideline1 = null;
    target.guideline2 = null;
    target.textCandyCount = null;
    target.textCandy = null;
    target.textCount = null;
    target.textOkBtn = null;
    target.constrantMain = null;
    target.imageCandy = null;
    target.constraintRoot = null;
    target.textTotalCandyCount = null;
    target.textName = null;
    target.llCandyView = null;
    target.candyView = null;
  }
}
