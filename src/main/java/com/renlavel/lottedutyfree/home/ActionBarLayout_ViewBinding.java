/*
 * ButterKnife binder for ActionBarLayout. The constructor finds each required view in source and
 * casts it into the target's field. For the five buttons it also installs a long-click listener
 * that forwards to target.onLongClick, and it keeps those button views so unbind can detach the
 * listeners. unbind clears the fields and listeners; a second call throws.
 */
package com.renlavel.lottedutyfree.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class ActionBarLayout_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, where null marks the binding as released.
   */
  private ActionBarLayout target;

  /**
   * These button views are kept only so that unbind can remove their long-click listeners after
   * the target's fields are nulled.
   */
  private View backView;
  private View searchView;
  private View homeView;
  private View cartView;
  private View myMenuView;

  public ActionBarLayout_ViewBinding(ActionBarLayout target, View source) {
    this.target = target;

    // findRequiredView fails with the description text when the id is missing from source, and
    // castView fails when the view has a different class.
    View view = Utils.findRequiredView(source, R.id.actionbarBack, "field 'actionbarBack' and method 'onLongClick'");
    target.actionbarBack = Utils.castView(view, R.id.actionbarBack, "field 'actionbarBack'", LinearLayout.class);
    backView = view;
    // The listener only forwards; target.onLongClick picks the event code from the view that was
    // pressed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View view) {
        return target.onLongClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.actionbarSearch, "field 'actionbarSearch' and method 'onLongClick'");
    target.actionbarSearch = Utils.castView(view, R.id.actionbarSearch, "field 'actionbarSearch'", LinearLayout.class);
    searchView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View view) {
        return target.onLongClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.actionbarHome, "field 'actionbarHome' and method 'onLongClick'");
    target.actionbarHome = Utils.castView(view, R.id.actionbarHome, "field 'actionbarHome'", LinearLayout.class);
    homeView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View view) {
        return target.onLongClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.actionbarCart, "field 'actionbarCart' and method 'onLongClick'");
    target.actionbarCart = Utils.castView(view, R.id.actionbarCart, "field 'actionbarCart'", ConstraintLayout.class);
    cartView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View view) {
        return target.onLongClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.actionbarMyMenu, "field 'actionbarMyMenu' and method 'onLongClick'");
    target.actionbarMyMenu = Utils.castView(view, R.id.actionbarMyMenu, "field 'actionbarMyMenu'", LinearLayout.class);
    myMenuView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View view) {
        return target.onLongClick(view);
      }
    });
    // These three views get no listener, so unbind needs no saved reference to them.
    target.actionbarHomeImg = Utils.findRequiredViewAsType(source, R.id.actionbarHomeImg, "field 'actionbarHomeImg'", ImageView.class);
    target.actionbarHomeText = Utils.findRequiredViewAsType(source, R.id.actionbarHomeText, "field 'actionbarHomeText'", TextView.class);
    target.shoppingBaseketNum = Utils.findRequiredViewAsType(source, R.id.shopping_Baseket_num, "field 'shoppingBaseketNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ActionBarLayout target = this.target;
    // Checked before anything is cleared, so a second unbind throws IllegalStateException instead
    // of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbarBack = null;
    target.actionbarSearch = null;
    target.actionbarHome = null;
    target.actionbarCart = null;
    target.actionbarMyMenu = null;
    target.actionbarHomeImg = null;
    target.actionbarHomeText = null;
    target.shoppingBaseketNum = null;

    // The listeners are removed through the saved views, because the target's fields are already
    // null at this point.
    backView.setOnLongClickListener(null);
    backView = null;
    searchView.setOnLongClickListener(null);
    searchView = null;
    homeView.setOnLongClickListener(null);
    homeView = null;
    cartView.setOnLongClickListener(null);
    cartView = null;
    myMenuView.setOnLongClickListener(null);
    myMenuView = null;
  }
}
