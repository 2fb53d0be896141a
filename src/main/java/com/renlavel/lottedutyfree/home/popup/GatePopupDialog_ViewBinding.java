/*
 * Looks up the gate popup's three text views and two buttons by resource id in a source view and
 * assigns them to the dialog's fields. unbind nulls those fields afterward.
 */
package com.renlavel.lottedutyfree.home.popup;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class GatePopupDialog_ViewBinding implements Unbinder {
  private GatePopupDialog target;

  public GatePopupDialog_ViewBinding(GatePopupDialog target, View source) {
    this.target = target;

    // Throws at bind time if an id is absent from the layout or the view has another class.
    target.tvTopTxt = Utils.findRequiredViewAsType(source, R.id.tvTopTxt, "field 'tvTopTxt'", TextView.class);
    target.tvNationDepart = Utils.findRequiredViewAsType(source, R.id.tvNationDepart, "field 'tvNationDepart'", TextView.class);
    target.popupChangeLanguageBtn = Utils.findRequiredViewAsType(source, R.id.popup_change_language_btn, "field 'popupChangeLanguageBtn'", Button.class);
    target.popupOkBtn = Utils.findRequiredViewAsType(source, R.id.popup_ok_btn, "field 'popupOkBtn'", Button.class);
    target.tvNationDepartCountry = Utils.findRequiredViewAsType(source, R.id.tvNationDepart_country, "field 'tvNationDepartCountry'", TextView.class);
  }

  @Override
  public void unbind() {
    GatePopupDialog target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTxt = null;
    target.tvNationDepart = null;
    target.popupChangeLanguageBtn = null;
    target.popupOkBtn = null;
    target.tvNationDepartCountry = null;
  }
}
