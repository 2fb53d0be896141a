/*
 * Binds the four views of a GnbMenuRecyclerAdapter.ItemHolder row to its fields by id when
 * constructed, and clears them again on unbind. Each lookup is required: ButterKnife's Utils
 * throws, naming the quoted field, if the inflated row lacks the id or the view has the wrong
 * type.
 */
package com.renlavel.lottedutyfree.home.gnbmenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class GnbMenuRecyclerAdapter$ItemHolder_ViewBinding implements Unbinder {
  private GnbMenuRecyclerAdapter.ItemHolder target;

  public GnbMenuRecyclerAdapter$ItemHolder_ViewBinding(GnbMenuRecyclerAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.gnbMenuItemTxt = Utils.findRequiredViewAsType(source, R.id.gnb_menu_item_txt, "field 'gnbMenuItemTxt'", TextView.class);
    target.gnbMenuItemBar = Utils.findRequiredView(source, R.id.gnb_menu_item_bar, "field 'gnbMenuItemBar'");
    target.gnbMenuLayout = Utils.findRequiredViewAsType(source, R.id.gnb_menu_layout, "field 'gnbMenuLayout'", ConstraintLayout.class);
    target.gnbMenuItemImg = Utils.findRequiredViewAsType(source, R.id.gnb_menu_item_img, "field 'gnbMenuItemImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    GnbMenuRecyclerAdapter.ItemHolder target = this.target;
    // Because target is nulled on the first unbind, a second call reaches this throw instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gnbMenuItemTxt = null;
    target.gnbMenuItemBar = null;
    target.gnbMenuLayout = null;
    target.gnbMenuItemImg = null;
  }
}
