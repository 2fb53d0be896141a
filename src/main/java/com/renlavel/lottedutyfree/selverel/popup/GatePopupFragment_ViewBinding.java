/*
 * Connects GatePopupFragment's two title TextViews and three buttons under a source view. Each
 * button gets a debounced click listener that calls the matching fragment method. unbind reverses
 * this exactly once.
 */
package com.renlavel.lottedutyfree.selverel.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class GatePopupFragment_ViewBinding implements Unbinder {
  private GatePopupFragment target;

  /**
   * One reference per button, kept only so unbind can remove its listener. The fragment itself has
   * no fields for these buttons.
   */
  private View btnCloseView;
  private View btnLiveCameraView;
  private View btnVtoView;

  @UiThread
  public GatePopupFragment_ViewBinding(final GatePopupFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.sub_title = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'sub_title'", TextView.class);
    // The description names only the method, because these buttons are bound for clicks alone and
    // not stored on the fragment.
    btnCloseView = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickClose'");
    // The debouncing listener ignores quick repeat taps, so one tap posts one event.
    btnCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    btnLiveCameraView = Utils.findRequiredView(source, R.id.btn_live_camera, "method 'onClickLiveCamera'");
    btnLiveCameraView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLiveCamera();
      }
    });
    btnVtoView = Utils.findRequiredView(source, R.id.btn_vto, "method 'onClickVto'");
    btnVtoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVto();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GatePopupFragment target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.sub_title = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnLiveCameraView.setOnClickListener(null);
    btnLiveCameraView = null;
    btnVtoView.setOnClickListener(null);
    btnVtoView = null;
  }
}
