package com.renlavel.lottedutyfree.common.dialog;

import android.app.Dialog;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Subclasses supply the close and confirm actions. The binding calls them on click.
 */
public abstract class RestockErrorDialog extends Dialog {

  @BindView
  TextView textErrorMsg;

  @OnClick
  public abstract void onBtnCloseClicked();
  @OnClick
  public abstract void onBtnConfirmClicked();

  protected RestockErrorDialog() {
    super(null);
  }

}
