/*
 * Looks up, by id under the given root view, the four all boxes, the apply button and four ordered
 * lists of item boxes of the first filter panel, and stores them in a QueryOption1ViewHolder.
 * unbind nulls every field again and may run only once. The order of each list becomes the index
 * order that the holder's group controllers and code arrays depend on.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class PrdReviewQueryViewHolder$QueryOption1ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; a null value marks the bindings as already cleared.
   */
  private PrdReviewQueryViewHolder.QueryOption1ViewHolder target;

  public PrdReviewQueryViewHolder$QueryOption1ViewHolder_ViewBinding(PrdReviewQueryViewHolder.QueryOption1ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent under source or the view
    // is not a CheckBox, so the layout must hold every one of these ids.
    target.genderAll = Utils.findRequiredViewAsType(source, R.id.review_radio_gender_all, "field 'genderAll'", CheckBox.class);
    target.buyAll = Utils.findRequiredViewAsType(source, R.id.review_radio_order_all, "field 'buyAll'", CheckBox.class);
    target.ageAll = Utils.findRequiredViewAsType(source, R.id.review_radio_age_all, "field 'ageAll'", CheckBox.class);
    target.startAll = Utils.findRequiredViewAsType(source, R.id.review_radio_star_rating_all, "field 'startAll'", CheckBox.class);
    target.btnApply = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply'");
    // The male box is index 0 and the female box index 1; the holder maps these indices onto its
    // own code array by position.
    target.genders = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.review_radio_gender_male, "field 'genders'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.review_radio_gender_female, "field 'genders'", CheckBox.class));
    target.buyers = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.review_radio_order_y, "field 'buyers'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.review_radio_order_n, "field 'buyers'", CheckBox.class));
    // The ten-to-fifty boxes in that order: position i pairs with entry i of the age code array.
    target.ages = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.review_radio_age_10, "field 'ages'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.review_radio_age_20, "field 'ages'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.review_radio_age_30, "field 'ages'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.review_radio_age_40, "field 'ages'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.review_radio_age_50, "field 'ages'", CheckBox.class));
    // Runs from the rating_1 box at index 0 to the rating_5 box at index 4.
    target.starts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.review_radio_star_rating_1, "field 'starts'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.review_radio_star_rating_2, "field 'starts'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.review_radio_star_rating_3, "field 'starts'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.review_radio_star_rating_4, "field 'starts'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.review_radio_star_rating_5, "field 'starts'", CheckBox.class));
  }

  @Override
  public void unbind() {
    PrdReviewQueryViewHolder.QueryOption1ViewHolder target = this.target;
    // A repeated unbind finds target already null and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.genderAll = null;
    target.buyAll = null;
    target.ageAll = null;
    target.startAll = null;
    target.btnApply = null;
    target.genders = null;
    target.buyers = null;
    target.ages = null;
    target.starts = null;
  }
}
