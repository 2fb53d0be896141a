/*
 * Looks up, under the given root view, the title rows, selection labels, arrow toggles, option
 * lists and apply button of the two-level option filter, and stores them in a
 * QueryOption2ViewHolder. unbind nulls them again and can succeed only once.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.ToggleImageView;
import com.renlavel.lottedutyfree.productdetail.views.CustomListView;

public class PrdReviewQueryViewHolder$QueryOption2ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; the check there relies on this reference being cleared first.
   */
  private PrdReviewQueryViewHolder.QueryOption2ViewHolder target;

  public PrdReviewQueryViewHolder$QueryOption2ViewHolder_ViewBinding(PrdReviewQueryViewHolder.QueryOption2ViewHolder target, View source) {
    this.target = target;

    // All eleven lookups are required: a missing id, or a view of the wrong type, throws at
    // construction.
    target.option1TitleContainer = Utils.findRequiredViewAsType(source, R.id.option_1st_title_container, "field 'option1TitleContainer'", FrameLayout.class);
    target.option1stSelection = Utils.findRequiredViewAsType(source, R.id.option_1st_selection, "field 'option1stSelection'", TextView.class);
    target.tvOption1stTitle = Utils.findRequiredViewAsType(source, R.id.tv_option_1st_title, "field 'tvOption1stTitle'", TextView.class);
    target.option1Toggle = Utils.findRequiredViewAsType(source, R.id.img_option1_arrow, "field 'option1Toggle'", ToggleImageView.class);
    target.option1List = Utils.findRequiredViewAsType(source, R.id.option_1st_list, "field 'option1List'", CustomListView.class);
    target.option2TitleContainer = Utils.findRequiredViewAsType(source, R.id.option_2nd_title_container, "field 'option2TitleContainer'", FrameLayout.class);
    target.option2stSelection = Utils.findRequiredViewAsType(source, R.id.option_2st_selection, "field 'option2stSelection'", TextView.class);
    target.tvOption2Title = Utils.findRequiredViewAsType(source, R.id.tv_option_2st_title, "field 'tvOption2Title'", TextView.class);
    target.option2Toggle = Utils.findRequiredViewAsType(source, R.id.img_option2_arrow, "field 'option2Toggle'", ToggleImageView.class);
    target.option2List = Utils.findRequiredViewAsType(source, R.id.option_2st_list, "field 'option2List'", CustomListView.class);
    // This is the same btn_apply id the first panel binds, so each holder has to be bound to its
    // own root for the two buttons to be different views.
    target.btnApply = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply'");
  }

  @Override
  public void unbind() {
    PrdReviewQueryViewHolder.QueryOption2ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second call fails fast at the check above.
    this.target = null;

    target.option1TitleContainer = null;
    target.option1stSelection = null;
    target.tvOption1stTitle = null;
    target.option1Toggle = null;
    target.option1List = null;
    target.option2TitleContainer = null;
    target.option2stSelection = null;
    target.tvOption2Title = null;
    target.option2Toggle = null;
    target.option2List = null;
    target.btnApply = null;
  }
}
