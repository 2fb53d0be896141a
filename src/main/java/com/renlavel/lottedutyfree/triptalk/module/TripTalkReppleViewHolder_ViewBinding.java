/*
 * Looks up the ten views of a TripTalkReppleViewHolder row and stores them in its fields, then
 * nulls them again on unbind. All lookups happen in the constructor, and unbind may be called once
 * per instance.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkReppleViewHolder_ViewBinding implements Unbinder {
  private TripTalkReppleViewHolder target;

  public TripTalkReppleViewHolder_ViewBinding(TripTalkReppleViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another class, so the
    // layout must provide all ten.
    target.imageMenuBtn = Utils.findRequiredViewAsType(source, R.id.img_menu, "field 'imageMenuBtn'", ImageView.class);
    target.textUserId = Utils.findRequiredViewAsType(source, R.id.text_user_id, "field 'textUserId'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.textReppleAddComnt = Utils.findRequiredViewAsType(source, R.id.text_repple_add_comment, "field 'textReppleAddComnt'", TextView.class);
    target.textDeleteList = Utils.findRequiredViewAsType(source, R.id.text_delete_list, "field 'textDeleteList'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_root, "field 'constraintLayout'", ConstraintLayout.class);
    // topEmptyView is a plain View, so this lookup checks only that the id exists.
    target.topEmptyView = Utils.findRequiredView(source, R.id.top_empty, "field 'topEmptyView'");
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_id, "field 'linearLayout'", LinearLayout.class);
    target.llMenuIcon = Utils.findRequiredViewAsType(source, R.id.ll_menu_icon, "field 'llMenuIcon'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TripTalkReppleViewHolder target = this.target;
    // Nulling target first makes a second call throw here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the views once the bindings are
    // released.
    target.imageMenuBtn = null;
    target.textUserId = null;
    target.txtContent = null;
    target.txtTime = null;
    target.textReppleAddComnt = null;
    target.textDeleteList = null;
    target.constraintLayout = null;
    target.topEmptyView = null;
    target.linearLayout = null;
    target.llMenuIcon = null;
  }
}
