/*
 * Connects AwsTransView to its layout. The constructor finds the loading and cancel images by id,
 * stores them in the view's fields and routes debounced clicks on the cancel image to
 * imageTransFerCancelClick; unbind reverses all of this.
 */
package com.renlavel.lottedutyfree.triptalk.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class AwsTransView_ViewBinding implements Unbinder {
  private AwsTransView target;

  private View transferCancelView;

  @UiThread
  public AwsTransView_ViewBinding(AwsTransView target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception naming the field when source has no view with this id.
    target.imageLoading = Utils.findRequiredViewAsType(source, R.id.image_loding, "field 'imageLoading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_transfer_cancel, "field 'imageTransferCancel' and method 'imageTransFerCancelClick'");
    target.imageTransferCancel = Utils.castView(view, R.id.image_transfer_cancel, "field 'imageTransferCancel'", ImageView.class);
    transferCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imageTransFerCancelClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AwsTransView target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLoading = null;
    target.imageTransferCancel = null;

    transferCancelView.setOnClickListener(null);
    transferCancelView = null;
  }
}
