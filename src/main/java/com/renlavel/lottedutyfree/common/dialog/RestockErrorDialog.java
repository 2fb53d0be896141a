/*
 * Base for an error dialog whose subclasses supply the close and confirm actions. The context
 * constructor inflates the restock error layout, finds the message view and routes both buttons to
 * the abstract handlers, after which setErrorMessage can swap the text.
 */
package com.renlavel.lottedutyfree.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.renlavel.lottedutyfree.R;

import butterknife.BindView;
import butterknife.OnClick;

public abstract class RestockErrorDialog extends Dialog {

  @BindView(R.id.text_error_msg)
  TextView textErrorMsg;

  @OnClick(R.id.btn_close)
  public abstract void onBtnCloseClicked();
  @OnClick(R.id.btn_confirm)
  public abstract void onBtnConfirmClicked();

  protected RestockErrorDialog() {
    super(null);
  }

  /** Shows the layout's message and wires its close and confirm buttons to the actions above. */
  protected RestockErrorDialog(Context context) {
    super(context);
    setContentView(R.layout.dialog_restock_error);
    textErrorMsg = findViewById(R.id.text_error_msg);
    findViewById(R.id.btn_close).setOnClickListener(v -> onBtnCloseClicked());
    findViewById(R.id.btn_confirm).setOnClickListener(v -> onBtnConfirmClicked());
  }

  /**
   * Takes a string resource id, not text, and needs the context constructor to have run so that
   * the message view exists.
   */
  public void setErrorMessage(@StringRes int msgId) {
    textErrorMsg.setText(msgId);
  }

}
