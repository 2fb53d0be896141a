/*
 * Fills and clears the two TextView fields of HomeDalbeTixIndexLayout; this is the binding
 * ButterKnife.bind(this) resolves for that class.
 */
package com.renlavel.lottedutyfree.home.big_banner;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class HomeDalbeTixIndexLayout_ViewBinding implements Unbinder {
  private HomeDalbeTixIndexLayout target;

  public HomeDalbeTixIndexLayout_ViewBinding(HomeDalbeTixIndexLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and names
    // the field in the message.
    target.homeDalbeTixIndexCurrent = Utils.findRequiredViewAsType(source, R.id.home_big_banner_index_current, "field 'homeDalbeTixIndexCurrent'", TextView.class);
    target.homeDalbeTixIndexTotal = Utils.findRequiredViewAsType(source, R.id.home_big_banner_index_total, "field 'homeDalbeTixIndexTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeDalbeTixIndexLayout target = this.target;
    // A second unbind throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeDalbeTixIndexCurrent = null;
    target.homeDalbeTixIndexTotal = null;
  }
}
