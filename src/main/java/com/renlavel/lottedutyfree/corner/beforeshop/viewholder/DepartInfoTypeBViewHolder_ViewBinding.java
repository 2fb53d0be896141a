/*
 * Connects a DepartInfoTypeBViewHolder to its layout. The constructor looks up each annotated
 * field by id and attaches a debouncing click listener to each of six buttons, keeping every
 * button in a field. unbind reverses this by nulling the holder's view fields and detaching those
 * listeners, and it can run only once.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.viewholder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class DepartInfoTypeBViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as released.
   */
  private DepartInfoTypeBViewHolder target;

  /**
   * The six button fields exist so unbind can remove the listeners set in the constructor.
   */
  private View view2131296451;

  private View view2131296407;

  private View view2131296437;

  private View view2131296425;

  private View view2131296453;

  private View view2131296424;

  @UiThread
  public DepartInfoTypeBViewHolder_ViewBinding(final DepartInfoTypeBViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail at once when the layout lacks the id or the view has another type.
    target.textCustomerName = Utils.findRequiredViewAsType(source, R.id.text_customer_name, "field 'textCustomerName'", TextView.class);
    target.textDepartPlace = Utils.findRequiredViewAsType(source, R.id.text_depart_place, "field 'textDepartPlace'", TextView.class);
    target.textDepartDate = Utils.findRequiredViewAsType(source, R.id.text_depart_date, "field 'textDepartDate'", TextView.class);
    target.textDDay = Utils.findRequiredViewAsType(source, R.id.text_d_day, "field 'textDDay'", TextView.class);
    target.textDepartInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_depart_info_title, "field 'textDepartInfoTitle'", TextView.class);
    target.orderAvailableMessage = Utils.findRequiredViewAsType(source, R.id.bfshop_order_available_message, "field 'orderAvailableMessage'", TextView.class);
    target.learnMoreGuideImage = Utils.findRequiredViewAsType(source, R.id.image_guide, "field 'learnMoreGuideImage'", ImageView.class);
    // These two are optional: a layout without them leaves the fields null instead of failing,
    // which is why bindView tests learnMoreContainer.
    target.learnMoreContainer = Utils.findOptionalViewAsType(source, R.id.learn_more_container, "field 'learnMoreContainer'", ViewGroup.class);
    target.learnMoreGuideContents = Utils.findOptionalViewAsType(source, R.id.beforeshop_learnmore_conents_container, "field 'learnMoreGuideContents'", LinearLayout.class);
    target.dahedLine = Utils.findRequiredView(source, R.id.dahed_line, "field 'dahedLine'");
    target.detailExplainText1 = Utils.findRequiredViewAsType(source, R.id.detail_explain_text1, "field 'detailExplainText1'", TextView.class);
    target.detailExplainText2 = Utils.findRequiredViewAsType(source, R.id.detail_explain_text2, "field 'detailExplainText2'", TextView.class);
    target.detailExplainText3 = Utils.findRequiredViewAsType(source, R.id.detail_explain_text3, "field 'detailExplainText3'", TextView.class);
    target.dividerLearnMore = Utils.findRequiredView(source, R.id.divider_learn_more, "field 'dividerLearnMore'");
    view = Utils.findRequiredView(source, R.id.btn_order_time_guide, "method 'onClickOderTimeGuide'");
    view2131296451 = view;
    // DebouncingOnClickListener from ButterKnife drops repeated clicks that arrive before the
    // first has been dispatched, so a double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOderTimeGuide();
      }
    });
    // The see-details button calls the same handler as the order-time guide button.
    view = Utils.findRequiredView(source, R.id.btn_beforeshop_see_details, "method 'onClickOderTimeGuide'");
    view2131296407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOderTimeGuide();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_learn_more_guide, "method 'onLearnMoreClick'");
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler receives the clicked view, which it then checks by id.
        target.onLearnMoreClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_depart_place, "method 'onClickDepartSite'");
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDepartSite();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'onClickQueryDepartInfo'");
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQueryDepartInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_depart_date, "method 'onClickDepartTime'");
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDepartTime();
      }
    });
  }

  /**
   * Mirrors the constructor: every field set there is nulled, so the holder no longer refers to
   * the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    DepartInfoTypeBViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCustomerName = null;
    target.textDepartPlace = null;
    target.textDepartDate = null;
    target.textDDay = null;
    target.textDepartInfoTitle = null;
    target.orderAvailableMessage = null;
    target.learnMoreGuideImage = null;
    target.learnMoreContainer = null;
    target.learnMoreGuideContents = null;
    target.dahedLine = null;
    target.detailExplainText1 = null;
    target.detailExplainText2 = null;
    target.detailExplainText3 = null;
    target.dividerLearnMore = null;

    // Detaching the listeners removes each button's reference back to the holder through its
    // anonymous listener.
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
  }
}
