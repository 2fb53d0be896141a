/*
 * Looks up the six view fields of TripTalkReportPopupDialog by layout id in a source view and sets
 * them to null on unbind. Each lookup is required and also checks the view's class, so a missing
 * id or a view of the wrong type makes the constructor throw. Clearing target at the start of
 * unbind makes any second unbind call fail the check before it.
 */
package com.renlavel.lottedutyfree.triptalk;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkReportPopupDialog_ViewBinding implements Unbinder {
  private TripTalkReportPopupDialog target;

  public TripTalkReportPopupDialog_ViewBinding(TripTalkReportPopupDialog target, View source) {
    this.target = target;

    target.constraintMain = Utils.findRequiredViewAsType(source, R.id.constraint_main, "field 'constraintMain'", LinearLayout.class);
    target.textCandy = Utils.findRequiredViewAsType(source, R.id.text_candy, "field 'textCandy'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.textCancel = Utils.findRequiredViewAsType(source, R.id.text_cancel, "field 'textCancel'", TextView.class);
    target.textOk = Utils.findRequiredViewAsType(source, R.id.text_ok, "field 'textOk'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    TripTalkReportPopupDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintMain = null;
    target.textCandy = null;
    target.radioGroup = null;
    target.textCancel = null;
    target.textOk = null;
    target.scrollView = null;
  }
}
