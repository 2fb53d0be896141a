/*
 * Binds the views of one gallery cell to the fields of a TripTalkGalleryAdapter.ItemViewHolder and
 * later releases them. The constructor looks up each view by id in the inflated cell and casts it
 * to the field's type, failing with the quoted field name if a view is missing or of the wrong
 * type. unbind then nulls every field and the stored target so the holder stops referencing the
 * views.
 */
package com.renlavel.lottedutyfree.triptalk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkGalleryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is why a second unbind throws.
   */
  private TripTalkGalleryAdapter.ItemViewHolder target;

  public TripTalkGalleryAdapter$ItemViewHolder_ViewBinding(TripTalkGalleryAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.llPhotoSelect = Utils.findRequiredViewAsType(source, R.id.ll_photo_select, "field 'llPhotoSelect'", LinearLayout.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    target.imagePhoto = Utils.findRequiredViewAsType(source, R.id.image_photo, "field 'imagePhoto'", ImageView.class);
    target.imageNoCheck = Utils.findRequiredViewAsType(source, R.id.image_no_check, "field 'imageNoCheck'", ImageView.class);
    target.textSelectCount = Utils.findRequiredViewAsType(source, R.id.text_select_count, "field 'textSelectCount'", TextView.class);
    target.textPlayTime = Utils.findRequiredViewAsType(source, R.id.text_play_time, "field 'textPlayTime'", TextView.class);
    // constraint_root is the same root whose height the adapter sets when it creates a cell.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_root, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TripTalkGalleryAdapter.ItemViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.llPhotoSelect = null;
    target.llPhoto = null;
    target.imagePhoto = null;
    target.imageNoCheck = null;
    target.textSelectCount = null;
    target.textPlayTime = null;
    target.constraintLayout = null;
  }
}
