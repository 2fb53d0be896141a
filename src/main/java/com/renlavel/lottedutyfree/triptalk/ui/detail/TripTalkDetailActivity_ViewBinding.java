/*
 * Binds the TripTalk detail screen's views into its activity fields by resource id and wires the
 * back image to onBackClick through ButterKnife's DebouncingOnClickListener, which drops repeated
 * taps in quick succession. Every lookup is required, so a layout lacking any of these ids fails
 * while the binding is built. unbind nulls the activity fields, detaches the back listener and may
 * run only once.
 */
package com.renlavel.lottedutyfree.triptalk.ui.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.BetterRecyclerView;
import com.renlavel.lottedutyfree.home.ActionBarLayout;

public class TripTalkDetailActivity_ViewBinding implements Unbinder {
  private TripTalkDetailActivity target;

  /**
   * Kept so unbind can still remove the click listener after the activity's textBack field has
   * been nulled.
   */
  private View textBackView;

  public TripTalkDetailActivity_ViewBinding(final TripTalkDetailActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View, then cast to ImageView for the field and reused as the click
    // target, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.text_back, "field 'textBack' and method 'onBackClick'");
    target.textBack = Utils.castView(view, R.id.text_back, "field 'textBack'", ImageView.class);
    textBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClick(clickedView);
      }
    });
    target.textBackBtn = Utils.findRequiredViewAsType(source, R.id.text_back_btn, "field 'textBackBtn'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textNextBtn = Utils.findRequiredViewAsType(source, R.id.text_next_btn, "field 'textNextBtn'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", BetterRecyclerView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.bottom_nav, "field 'actionBar'", ActionBarLayout.class);
    target.llMenuLayout = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenuLayout'", LinearLayout.class);
    target.textMenuDel = Utils.findRequiredViewAsType(source, R.id.text_menu_del_btn, "field 'textMenuDel'", TextView.class);
    target.textMenuEdit = Utils.findRequiredViewAsType(source, R.id.text_menu_edit_btn, "field 'textMenuEdit'", TextView.class);
    target.llReportView = Utils.findRequiredViewAsType(source, R.id.ll_report_view, "field 'llReportView'", LinearLayout.class);
    target.llMyMenuView = Utils.findRequiredViewAsType(source, R.id.ll_my_menu_view, "field 'llMyMenuView'", LinearLayout.class);
    target.textMenuReport = Utils.findRequiredViewAsType(source, R.id.text_menu_report_btn, "field 'textMenuReport'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TripTalkDetailActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textBack = null;
    target.textBackBtn = null;
    target.textTitle = null;
    target.textNextBtn = null;
    target.mRecyclerView = null;
    target.actionBar = null;
    target.llMenuLayout = null;
    target.textMenuDel = null;
    target.textMenuEdit = null;
    target.llReportView = null;
    target.llMyMenuView = null;
    target.textMenuReport = null;
    target.toolbar = null;

    // Removing the listener drops the activity reference captured by the anonymous click listener.
    textBackView.setOnClickListener(null);
    textBackView = null;
  }
}
