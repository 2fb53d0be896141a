/*
 * ButterKnife binding that fills the thirteen view fields of PrdQnaItemViewHolder from the row's
 * view and clears them on unbind. Each lookup is required, so a layout that lacks an id, or holds
 * a view of another type, fails at construction with the field name in the message. Construction
 * runs on the UI thread, and unbind may be called only once.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.ToggleImageView;

public class PrdQnaItemViewHolder_ViewBinding implements Unbinder {
  private PrdQnaItemViewHolder target;

  @UiThread
  public PrdQnaItemViewHolder_ViewBinding(PrdQnaItemViewHolder target, View source) {
    this.target = target;

    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tvUser, "field 'tvUser'", TextView.class);
    target.tvRegDay = Utils.findRequiredViewAsType(source, R.id.tvRegDay, "field 'tvRegDay'", TextView.class);
    target.questionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'questionType'", TextView.class);
    target.productOption = Utils.findRequiredViewAsType(source, R.id.tv_product_option, "field 'productOption'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    // The field tvStauts is bound from the tv_status id; the field and id names differ, so a
    // rename must change both.
    target.tvStauts = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStauts'", TextView.class);
    target.answerToggle = Utils.findRequiredViewAsType(source, R.id.answerToggle, "field 'answerToggle'", ToggleImageView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    // answerClickArea and divider are plain Views, so they are looked up without a type cast.
    target.answerClickArea = Utils.findRequiredView(source, R.id.answer_click_area, "field 'answerClickArea'");
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
    target.answerDescription = Utils.findRequiredViewAsType(source, R.id.answer_description, "field 'answerDescription'", LinearLayout.class);
    target.answerReply = Utils.findRequiredViewAsType(source, R.id.answer_reply, "field 'answerReply'", LinearLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PrdQnaItemViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the row's views from the holder once the bindings are dropped.
    target.tvUser = null;
    target.tvRegDay = null;
    target.questionType = null;
    target.productOption = null;
    target.tvQuestion = null;
    target.tvStauts = null;
    target.answerToggle = null;
    target.btnDelete = null;
    target.answerClickArea = null;
    target.tvAnswer = null;
    target.answerDescription = null;
    target.answerReply = null;
    target.divider = null;
  }
}
