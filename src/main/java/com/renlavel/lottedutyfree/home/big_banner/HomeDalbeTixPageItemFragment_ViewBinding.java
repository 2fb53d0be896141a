/*
 * ButterKnife binding for the page fragment, looked up by its name when ButterKnife.bind is
 * called. The constructor assigns each annotated view field from the inflated view, and unbind
 * sets those fields back to null.
 */
package com.renlavel.lottedutyfree.home.big_banner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class HomeDalbeTixPageItemFragment_ViewBinding implements Unbinder {
  private HomeDalbeTixPageItemFragment target;

  @UiThread
  public HomeDalbeTixPageItemFragment_ViewBinding(HomeDalbeTixPageItemFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has a different type, naming the
    // field in the message.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.dalbeTixFlagContainer = Utils.findRequiredViewAsType(source, R.id.big_banner_flag_container, "field 'dalbeTixFlagContainer'", LinearLayout.class);
    target.dalbeTixTitle = Utils.findRequiredViewAsType(source, R.id.big_banner_title, "field 'dalbeTixTitle'", TextView.class);
    target.dalbeTixSubtitle = Utils.findRequiredViewAsType(source, R.id.big_banner_subtitle, "field 'dalbeTixSubtitle'", TextView.class);
    target.dalbeTixDesc1 = Utils.findRequiredViewAsType(source, R.id.big_banner_desc1, "field 'dalbeTixDesc1'", TextView.class);
    target.dalbeTixEventDuration = Utils.findRequiredViewAsType(source, R.id.big_banner_event_duration, "field 'dalbeTixEventDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDalbeTixPageItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind hits the check above and throws instead of
    // running again.
    this.target = null;

    target.image = null;
    target.dalbeTixFlagContainer = null;
    target.dalbeTixTitle = null;
    target.dalbeTixSubtitle = null;
    target.dalbeTixDesc1 = null;
    target.dalbeTixEventDuration = null;
  }
}
