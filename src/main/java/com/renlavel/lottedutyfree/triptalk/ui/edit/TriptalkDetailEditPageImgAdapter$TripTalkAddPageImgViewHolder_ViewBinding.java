/*
 * Binds the three views of one image-pager item into its view holder by id, and clears them again
 * in unbind.
 */
package com.renlavel.lottedutyfree.triptalk.ui.edit;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.renlavel.lottedutyfree.R;

public class TriptalkDetailEditPageImgAdapter$TripTalkAddPageImgViewHolder_ViewBinding implements Unbinder {
  private TriptalkDetailEditPageImgAdapter.TripTalkAddPageImgViewHolder target;

  public TriptalkDetailEditPageImgAdapter$TripTalkAddPageImgViewHolder_ViewBinding(
      TriptalkDetailEditPageImgAdapter.TripTalkAddPageImgViewHolder target, View source) {
    // Each lookup throws if the id is missing or the view has another type, so the item layout
    // must contain a photo ImageView, a PlayerView and an icon ImageView.
    this.target = target;

    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.image_photo, "field 'imgPhoto'", ImageView.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerview_video, "field 'playerView'", PlayerView.class);
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'imageIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    TriptalkDetailEditPageImgAdapter.TripTalkAddPageImgViewHolder target = this.target;
    // Calling unbind twice throws, because the first call nulls target and the second call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhoto = null;
    target.playerView = null;
    target.imageIcon = null;
  }
}
