/*
 * Connects a TripTalkAddProductActivity's view fields to views of an inflated layout and clears
 * them again. The constructor looks each view up by id under the source root and writes it into
 * the activity; unbind() nulls the same fields, and a second unbind() throws.
 */
package com.renlavel.lottedutyfree.triptalk;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.search.view.CustomEditText;

public class TripTalkAddProductActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a repeated call is detected.
   */
  private TripTalkAddProductActivity target;

  /**
   * Each lookup is required: a missing id or a view of the wrong class makes Utils throw at once,
   * with the quoted text naming the field, so the layout must hold all twelve ids.
   */
  public TripTalkAddProductActivity_ViewBinding(TripTalkAddProductActivity target, View source) {
    this.target = target;

    target.textBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'textBack'", ImageView.class);
    target.textCancelBtn = Utils.findRequiredViewAsType(source, R.id.text_cancel_btn, "field 'textCancelBtn'", TextView.class);
    target.textNextBtn = Utils.findRequiredViewAsType(source, R.id.text_next_btn, "field 'textNextBtn'", TextView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", CustomEditText.class);
    // The field and id names differ here, as for horizontalListRoot and verticalList, so a rename
    // on either side must be mirrored on this line.
    target.imgKeywordDelIcon = Utils.findRequiredViewAsType(source, R.id.imgbtn_delete_icon, "field 'imgKeywordDelIcon'", ImageButton.class);
    target.searchStartBtn = Utils.findRequiredViewAsType(source, R.id.search_start_btn, "field 'searchStartBtn'", ImageButton.class);
    target.horizontalListRoot = Utils.findRequiredViewAsType(source, R.id.root_product, "field 'horizontalListRoot'", LinearLayout.class);
    target.verticalList = Utils.findRequiredViewAsType(source, R.id.content_scroll, "field 'verticalList'", ConstraintLayout.class);
    target.verticalRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_triptalk_main, "field 'verticalRecyclerView'", RecyclerView.class);
    target.horizontalRecyclerView = Utils.findRequiredViewAsType(source, R.id.horizontal_item_rec, "field 'horizontalRecyclerView'", RecyclerView.class);
    target.itemCountTxt = Utils.findRequiredViewAsType(source, R.id.item_count_text, "field 'itemCountTxt'", TextView.class);
    // No class is checked, so any view type under this id is accepted.
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
  }

  @Override
  public void unbind() {
    TripTalkAddProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Code reading these fields after unbind() sees null.
    target.textBack = null;
    target.textCancelBtn = null;
    target.textNextBtn = null;
    target.editSearch = null;
    target.imgKeywordDelIcon = null;
    target.searchStartBtn = null;
    target.horizontalListRoot = null;
    target.verticalList = null;
    target.verticalRecyclerView = null;
    target.horizontalRecyclerView = null;
    target.itemCountTxt = null;
    target.viewLine2 = null;
  }
}
