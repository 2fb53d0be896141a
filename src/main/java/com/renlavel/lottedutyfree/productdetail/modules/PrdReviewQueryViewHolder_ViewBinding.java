/*
 * Wires a PrdReviewQueryViewHolder to its layout through ButterKnife. The constructor finds eleven
 * views by id under the source view and stores them in the holder's fields. unbind sets those same
 * fields to null so the holder no longer references the views. The binding lasts from construction
 * until a single call to unbind.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.brand.view.CheckedTextView;
import com.renlavel.lottedutyfree.common.views.ToggleImageView;
import com.renlavel.lottedutyfree.productdetail.views.review.TabLayout;

public class PrdReviewQueryViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it becomes null once unbind has run, which marks the bindings as cleared.
   */
  private PrdReviewQueryViewHolder target;

  @UiThread
  public PrdReviewQueryViewHolder_ViewBinding(PrdReviewQueryViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent from source or, for the typed lookups,
    // when the view has a different class; the quoted field name appears in that error.
    target.tvReviewOptionTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_review_option_type_title, "field 'tvReviewOptionTypeTitle'", TextView.class);
    target.tvReviewCnt = Utils.findRequiredViewAsType(source, R.id.tvReviewCnt, "field 'tvReviewCnt'", TextView.class);
    target.sortType1Toggler = Utils.findRequiredViewAsType(source, R.id.sort_type1_toggler, "field 'sortType1Toggler'", ToggleImageView.class);
    // Untyped lookups, here and for noRegistView and option1Divider, accept a view of any class.
    target.sortType1ToggleArea = Utils.findRequiredView(source, R.id.sort_option1_toggle_area, "field 'sortType1ToggleArea'");
    target.btnRecently = Utils.findRequiredViewAsType(source, R.id.btn_recently, "field 'btnRecently'", CheckedTextView.class);
    target.btnRecommand = Utils.findRequiredViewAsType(source, R.id.btn_recommand, "field 'btnRecommand'", CheckedTextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.queryOption1Layout = Utils.findRequiredViewAsType(source, R.id.review_query_option_conatiner1, "field 'queryOption1Layout'", LinearLayout.class);
    target.queryOption2Layout = Utils.findRequiredViewAsType(source, R.id.review_query_option_conatiner2, "field 'queryOption2Layout'", LinearLayout.class);
    target.noRegistView = Utils.findRequiredView(source, R.id.no_registered_review, "field 'noRegistView'");
    target.option1Divider = Utils.findRequiredView(source, R.id.option1_divider, "field 'option1Divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PrdReviewQueryViewHolder target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReviewOptionTypeTitle = null;
    target.tvReviewCnt = null;
    target.sortType1Toggler = null;
    target.sortType1ToggleArea = null;
    target.btnRecently = null;
    target.btnRecommand = null;
    target.tabLayout = null;
    target.queryOption1Layout = null;
    target.queryOption2Layout = null;
    target.noRegistView = null;
    target.option1Divider = null;
  }
}
