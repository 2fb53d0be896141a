/*
 * Looks up the reply-row views in an inflated layout and stores them in the fields of a
 * TripTalkReppleViewDeth01Holder, then clears those fields again on unbind. The constructor does
 * all the lookups at once, and unbind may run only once per instance.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkReppleViewDeth01Holder_ViewBinding implements Unbinder {
  private TripTalkReppleViewDeth01Holder target;

  public TripTalkReppleViewDeth01Holder_ViewBinding(TripTalkReppleViewDeth01Holder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view has a different class, so
    // the layout must contain all six ids.
    target.textUserId = Utils.findRequiredViewAsType(source, R.id.text_user_id, "field 'textUserId'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.textReppleAddComnt = Utils.findRequiredViewAsType(source, R.id.text_repple_add_comment, "field 'textReppleAddComnt'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_root, "field 'constraintLayout'", ConstraintLayout.class);
    target.llMenuIcon = Utils.findRequiredViewAsType(source, R.id.ll_menu_icon, "field 'llMenuIcon'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TripTalkReppleViewDeth01Holder target = this.target;
    // Clearing target first makes a second call fail here instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textUserId = null;
    target.txtContent = null;
    target.txtTime = null;
    target.textReppleAddComnt = null;
    target.constraintLayout = null;
    target.llMenuIcon = null;
  }
}
