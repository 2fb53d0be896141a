/*
 * Attaches the transfer row's loading image and cancel button to the holder's fields by id, and
 * clears them on unbind.
 */
package com.renlavel.lottedutyfree.triptalk.ui.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkTransferViewHolder_ViewBinding implements Unbinder {
  private TripTalkTransferViewHolder target;

  @UiThread
  public TripTalkTransferViewHolder_ViewBinding(TripTalkTransferViewHolder target, View source) {
    this.target = target;

    // Throws if either id is missing or is not an ImageView, so the layout must provide both.
    target.imageLoding = Utils.findRequiredViewAsType(source, R.id.image_loding, "field 'imageLoding'", ImageView.class);
    target.imageTransferCancel = Utils.findRequiredViewAsType(source, R.id.image_transfer_cancel, "field 'imageTransferCancel'", ImageView.class);
  }

  @Override
  public void unbind() {
    TripTalkTransferViewHolder target = this.target;
    // A second unbind fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLoding = null;
    target.imageTransferCancel = null;
  }
}
