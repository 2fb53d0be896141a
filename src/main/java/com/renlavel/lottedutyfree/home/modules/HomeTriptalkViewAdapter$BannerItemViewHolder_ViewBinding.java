/*
 * Looks up the four views a banner item holder uses in its row and assigns them to its fields. It
 * clears them on unbind so the holder no longer references those views.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class HomeTriptalkViewAdapter$BannerItemViewHolder_ViewBinding implements Unbinder {
  private HomeTriptalkViewAdapter.BannerItemViewHolder target;

  public HomeTriptalkViewAdapter$BannerItemViewHolder_ViewBinding(HomeTriptalkViewAdapter.BannerItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its view is absent or not of the stated class, naming the field in the
    // message.
    target.wrap_triptalk_content = Utils.findRequiredViewAsType(source, R.id.wrap_triptalk_conent, "field 'wrap_triptalk_content'", ConstraintLayout.class);
    target.triptalk_img = Utils.findRequiredViewAsType(source, R.id.triptalk_content_img, "field 'triptalk_img'", ImageView.class);
    target.triptalk_txt = Utils.findRequiredViewAsType(source, R.id.triptalk_content_txt, "field 'triptalk_txt'", TextView.class);
    target.wrap_trip_image = Utils.findRequiredViewAsType(source, R.id.wrap_trip_image, "field 'wrap_trip_image'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Unbind works only once: the first call clears target and the fields, and a second call
    // throws IllegalStateException. There is no base binding to release here.
    HomeTriptalkViewAdapter.BannerItemViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;

      target.wrap_triptalk_content = null;
      target.triptalk_img = null;
      target.triptalk_txt = null;
      target.wrap_trip_image = null;
    }
  }
}
