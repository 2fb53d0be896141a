/*
 * Wires the views of a TripTalkActionBarLayout from a source view hierarchy into its fields, and
 * detaches them again. The constructor looks up each id and casts it to the field's type. For the
 * four tappable areas it also keeps the view in a private field and installs a long-press listener
 * that forwards to target.onLongClick. unbind reverses that work once: it drops the target, nulls
 * every field of the target and removes the long-press listeners through the kept views. Plain
 * click listeners are not set here; the target's initialize sets them.
 */
package com.renlavel.lottedutyfree.triptalk.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkActionBarLayout_ViewBinding implements Unbinder {
  private TripTalkActionBarLayout target;

  /**
   * These views are kept only so unbind can still remove the long-press listeners after the
   * target's fields have been nulled.
   */
  private View actionbarHomeView;
  private View actionbarAddView;
  private View actionbarNotiView;
  private View actionbarMyPageView;

  public TripTalkActionBarLayout_ViewBinding(TripTalkActionBarLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing under
    // source or the view has a different type. The layout must therefore hold every id used here.
    target.actionbarHomeImg = Utils.findRequiredViewAsType(source, R.id.actionbarHomeImg, "field 'actionbarHomeImg'", ImageView.class);
    target.actionbarHomeText = Utils.findRequiredViewAsType(source, R.id.actionbarHomeText, "field 'actionbarHomeText'", TextView.class);
    View view;
    // Lookup and cast are split here because the raw view is also stored and given a listener. The
    // description string names both the field and the method, for use in error messages.
    view = Utils.findRequiredView(source, R.id.actionbarHome, "field 'actionbarHome' and method 'onLongClick'");
    target.actionbarHome = Utils.castView(view, R.id.actionbarHome, "field 'actionbarHome'", LinearLayout.class);
    actionbarHomeView = view;
    // Every long press on this view returns whatever the target's onLongClick returns, and that
    // method always returns true.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongClick(v);
      }
    });
    target.actionbarBackText = Utils.findRequiredViewAsType(source, R.id.actionbarBackText, "field 'actionbarBackText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.actionbarAdd, "field 'actionbarAdd' and method 'onLongClick'");
    target.actionbarAdd = Utils.castView(view, R.id.actionbarAdd, "field 'actionbarAdd'", LinearLayout.class);
    actionbarAddView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongClick(v);
      }
    });
    target.cartImage = Utils.findRequiredViewAsType(source, R.id.cartImage, "field 'cartImage'", ImageView.class);
    target.actionbarCartText = Utils.findRequiredViewAsType(source, R.id.actionbarCartText, "field 'actionbarCartText'", TextView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.shoppingBaseketNum = Utils.findRequiredViewAsType(source, R.id.shopping_Baseket_num, "field 'shoppingBaseketNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.actionbarNoti, "field 'actionbarNoti' and method 'onLongClick'");
    target.actionbarNoti = Utils.castView(view, R.id.actionbarNoti, "field 'actionbarNoti'", ConstraintLayout.class);
    actionbarNotiView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongClick(v);
      }
    });
    target.actionbarMyMenuText = Utils.findRequiredViewAsType(source, R.id.actionbarMyMenuText, "field 'actionbarMyMenuText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.actionbarMyPage, "field 'actionbarMyPage' and method 'onLongClick'");
    target.actionbarMyPage = Utils.castView(view, R.id.actionbarMyPage, "field 'actionbarMyPage'", LinearLayout.class);
    actionbarMyPageView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TripTalkActionBarLayout target = this.target;
    // A second unbind is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.actionbarHomeImg = null;
    target.actionbarHomeText = null;
    target.actionbarHome = null;
    target.actionbarBackText = null;
    target.actionbarAdd = null;
    target.cartImage = null;
    target.actionbarCartText = null;
    target.space = null;
    target.shoppingBaseketNum = null;
    target.actionbarNoti = null;
    target.actionbarMyMenuText = null;
    target.actionbarMyPage = null;

    // Removing the long-press listeners means these views no longer hold references back to the
    // target.
    actionbarHomeView.setOnLongClickListener(null);
    actionbarHomeView = null;
    actionbarAddView.setOnLongClickListener(null);
    actionbarAddView = null;
    actionbarNotiView.setOnLongClickListener(null);
    actionbarNotiView = null;
    actionbarMyPageView.setOnLongClickListener(null);
    actionbarMyPageView = null;
  }
}
