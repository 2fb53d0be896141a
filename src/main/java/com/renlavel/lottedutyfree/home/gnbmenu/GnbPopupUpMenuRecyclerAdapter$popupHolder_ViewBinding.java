/*
 * Looks up the text, layout and image views of a GnbPopupUpMenuRecyclerAdapter.popupHolder row by
 * id, stores them in its fields, and nulls them on unbind. Every lookup is required, so a row
 * layout missing one of these ids fails while the holder is being constructed.
 */
package com.renlavel.lottedutyfree.home.gnbmenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class GnbPopupUpMenuRecyclerAdapter$popupHolder_ViewBinding implements Unbinder {
  private GnbPopupUpMenuRecyclerAdapter.popupHolder target;

  public GnbPopupUpMenuRecyclerAdapter$popupHolder_ViewBinding(
      GnbPopupUpMenuRecyclerAdapter.popupHolder target, View source) {
    this.target = target;

    target.gnbMenuItemTxt = Utils.findRequiredViewAsType(source, R.id.gnb_popup_menu_item_txt, "field 'gnbMenuItemTxt'", TextView.class);
    target.gnbMenuLayout = Utils.findRequiredViewAsType(source, R.id.gnb_popup_menu_layout, "field 'gnbMenuLayout'", ConstraintLayout.class);
    target.gnbMenuItemImg = Utils.findRequiredViewAsType(source, R.id.gnb_menu_item_img, "field 'gnbMenuItemImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    GnbPopupUpMenuRecyclerAdapter.popupHolder target = this.target;
    // Target is cleared on the first call, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gnbMenuItemTxt = null;
    target.gnbMenuLayout = null;
    target.gnbMenuItemImg = null;
  }
}
