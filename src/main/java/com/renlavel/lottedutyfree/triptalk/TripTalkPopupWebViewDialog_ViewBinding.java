/*
 * Fills the five view fields of TripTalkPopupWebViewDialog by looking them up by layout id in a
 * source view, and sets them back to null on unbind. Each lookup is required, so a layout without
 * one of these ids makes the constructor throw.
 */
package com.renlavel.lottedutyfree.triptalk;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkPopupWebViewDialog_ViewBinding implements Unbinder {
  private TripTalkPopupWebViewDialog target;

  public TripTalkPopupWebViewDialog_ViewBinding(TripTalkPopupWebViewDialog target, View source) {
    this.target = target;

    target.imageClose = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'imageClose'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.popupWebview = Utils.findRequiredViewAsType(source, R.id.popup_webview, "field 'popupWebview'", WebView.class);
    target.textOk = Utils.findRequiredViewAsType(source, R.id.text_ok, "field 'textOk'", TextView.class);
  }

  @Override
  public void unbind() {
    TripTalkPopupWebViewDialog target = this.target;
    // unbind can run only once; the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClose = null;
    target.textTitle = null;
    target.viewLine = null;
    target.popupWebview = null;
    target.textOk = null;
  }
}
