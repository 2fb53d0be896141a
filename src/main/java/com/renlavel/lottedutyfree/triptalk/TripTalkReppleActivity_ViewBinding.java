/*
 * Binds the view fields of TripTalkReppleActivity from a source view and connects five of those
 * views to the activity's single onViewClicked handler. Each clickable view is also kept in its
 * own field here, because unbind must reach the same views to remove their listeners after it has
 * nulled the activity's fields. Lookups are required, so a layout missing any of these ids makes
 * the constructor throw. unbind clears the fields first and the listeners second, and it can run
 * only once.
 */
package com.renlavel.lottedutyfree.triptalk;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkReppleActivity_ViewBinding implements Unbinder {
  private TripTalkReppleActivity target;

  /**
   * Holds the view_line view so that unbind can remove its click listener; the other four
   * ...Source fields do the same for their views.
   */
  private View viewLineSource;

  private View editReppleSource;

  private View addReppleSource;

  private View llAddReppleSource;

  private View backSource;

  public TripTalkReppleActivity_ViewBinding(final TripTalkReppleActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Reused for each clickable lookup: findRequiredView fetches the plain View, and castView then
    // checks its type before it is stored in the activity field.
    View view;
    view = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine' and method 'onViewClicked'");
    target.viewLine = view;
    viewLineSource = view;
    // DebouncingOnClickListener drops rapid repeat taps. All five listeners pass the tapped view
    // to the same onViewClicked, so that method must tell the views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names both the field and the method, so the error for a missing id shows
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.edit_repple, "field 'editRepple' and method 'onViewClicked'");
    target.editRepple = Utils.castView(view, R.id.edit_repple, "field 'editRepple'", EditText.class);
    editReppleSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_add_repple, "field 'textAddRepple' and method 'onViewClicked'");
    target.textAddRepple = Utils.castView(view, R.id.text_add_repple, "field 'textAddRepple'", TextView.class);
    addReppleSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_repple, "field 'llAddRepple' and method 'onViewClicked'");
    target.llAddRepple = Utils.castView(view, R.id.ll_add_repple, "field 'llAddRepple'", LinearLayout.class);
    llAddReppleSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_back, "field 'textBack' and method 'onViewClicked'");
    target.textBack = Utils.castView(view, R.id.text_back, "field 'textBack'", ImageView.class);
    backSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound as fields only and get no click listener here. Some field
    // names differ from their ids: textCreationName reads text_user_name, and
    // constraintGuideLayout reads constraint_repple_gudie.
    target.textBackBtn = Utils.findRequiredViewAsType(source, R.id.text_back_btn, "field 'textBackBtn'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textNextBtn = Utils.findRequiredViewAsType(source, R.id.text_next_btn, "field 'textNextBtn'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.constraintGuideLayout = Utils.findRequiredViewAsType(source, R.id.constraint_repple_gudie, "field 'constraintGuideLayout'", ConstraintLayout.class);
    target.textCreationName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'textCreationName'", TextView.class);
    target.imageAddReppleCmntCancel = Utils.findRequiredViewAsType(source, R.id.image_cancel, "field 'imageAddReppleCmntCancel'", ImageView.class);
    target.llReportDim = Utils.findRequiredViewAsType(source, R.id.ll_report_dim, "field 'llReportDim'", LinearLayout.class);
    target.constraintMenu = Utils.findRequiredViewAsType(source, R.id.constraint_menu, "field 'constraintMenu'", ConstraintLayout.class);
    target.textMenuDel = Utils.findRequiredViewAsType(source, R.id.text_menu_del, "field 'textMenuDel'", TextView.class);
    target.textMenuEdit = Utils.findRequiredViewAsType(source, R.id.text_menu_edit, "field 'textMenuEdit'", TextView.class);
    target.textMenuReport = Utils.findRequiredViewAsType(source, R.id.text_menu_report, "field 'textMenuReport'", TextView.class);
    target.llMyMenu = Utils.findRequiredViewAsType(source, R.id.ll_my_menu, "field 'llMyMenu'", LinearLayout.class);
    target.llReport = Utils.findRequiredViewAsType(source, R.id.ll_report, "field 'llReport'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TripTalkReppleActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewLine = null;
    target.editRepple = null;
    target.textAddRepple = null;
    target.llAddRepple = null;
    target.textBack = null;
    target.textBackBtn = null;
    target.textTitle = null;
    target.textNextBtn = null;
    target.toolbar = null;
    target.constraintGuideLayout = null;
    target.textCreationName = null;
    target.imageAddReppleCmntCancel = null;
    target.llReportDim = null;
    target.constraintMenu = null;
    target.textMenuDel = null;
    target.textMenuEdit = null;
    target.textMenuReport = null;
    target.llMyMenu = null;
    target.llReport = null;

    // Listeners are removed through the kept source views, because the activity fields were just
    // set to null above. The source fields are then nulled so this binding no longer holds the
    // views.
    viewLineSource.setOnClickListener(null);
    viewLineSource = null;
    editReppleSource.setOnClickListener(null);
    editReppleSource = null;
    addReppleSource.setOnClickListener(null);
    addReppleSource = null;
    llAddReppleSource.setOnClickListener(null);
    llAddReppleSource = null;
    backSource.setOnClickListener(null);
    backSource = null;
  }
}
