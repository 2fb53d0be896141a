/*
 * Binds the floating-button container views of PrdFabLayout and sends clicks on its top and AR
 * buttons to the one shared handler, onFabMenuClick. The constructor finds and casts each id under
 * source. unbind clears the fields and removes both click listeners, and may be called only once.
 */
package com.renlavel.lottedutyfree.productdetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class PrdFabLayout_ViewBinding implements Unbinder {
  private PrdFabLayout target;

  /**
   * Both button views are kept here so unbind can remove their listeners after the target's fields
   * are nulled.
   */
  private View fabTopView;
  private View fabArView;

  @UiThread
  public PrdFabLayout_ViewBinding(PrdFabLayout target) {
    // Uses the layout itself as the search root for every id.
    this(target, target);
  }

  @UiThread
  public PrdFabLayout_ViewBinding(final PrdFabLayout target, View source) {
    this.target = target;

    target.fabTopContainer = Utils.findRequiredViewAsType(source, R.id.fab_top_container, "field 'fabTopContainer'", FrameLayout.class);
    View view = Utils.findRequiredView(source, R.id.fab_top, "field 'fabTop' and method 'onFabMenuClick'");
    // The view is found once and then cast to ImageView, so the same instance is stored in the
    // field and also gets the listener.
    target.fabTop = Utils.castView(view, R.id.fab_top, "field 'fabTop'", ImageView.class);
    fabTopView = view;
    // The debouncing listener drops rapid repeat clicks. The handler receives the clicked view,
    // which is how it tells the top button from the AR button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabMenuClick(p0);
      }
    });
    target.fabArContainer = Utils.findRequiredViewAsType(source, R.id.fab_ar_container, "field 'fabArContainer'", FrameLayout.class);
    // The local view variable is reused here, so fabTopView must already hold the first button
    // before this assignment.
    view = Utils.findRequiredView(source, R.id.fab_ar, "field 'fabAr' and method 'onFabMenuClick'");
    target.fabAr = Utils.castView(view, R.id.fab_ar, "field 'fabAr'", ImageView.class);
    fabArView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabMenuClick(p0);
      }
    });
    target.fabContainer = Utils.findRequiredViewAsType(source, R.id.fab_container, "field 'fabContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrdFabLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabTopContainer = null;
    target.fabTop = null;
    target.fabArContainer = null;
    target.fabAr = null;
    target.fabContainer = null;

    // Listeners are removed from the saved views, not from the target's fields, because those
    // fields are already null at this point.
    fabTopView.setOnClickListener(null);
    fabTopView = null;
    fabArView.setOnClickListener(null);
    fabArView = null;
  }
}
