/*
 * Binds the three child views of one media-preview row to its view holder and clears them again on
 * unbind; the holder's own constructor calls this through ButterKnife.
 */
package com.renlavel.lottedutyfree.triptalk.ui.add;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.renlavel.lottedutyfree.R;

public class TriptalkAddPageImgAdapter$TripTalkAddPageImgViewHolder_ViewBinding implements Unbinder {
  private TriptalkAddPageImgAdapter.TripTalkAddPageImgViewHolder target;

  public TriptalkAddPageImgAdapter$TripTalkAddPageImgViewHolder_ViewBinding(
      TriptalkAddPageImgAdapter.TripTalkAddPageImgViewHolder target, View source) {
    this.target = target;

    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.image_photo, "field 'imgPhoto'", ImageView.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerview_video, "field 'playerView'", PlayerView.class);
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'imageIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    TriptalkAddPageImgAdapter.TripTalkAddPageImgViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise null fields on a holder whose binding
    // is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhoto = null;
    target.playerView = null;
    target.imageIcon = null;
  }
}
