/*
 * Wraps a lone ConstraintLayout root. bind performs no child lookups and exposes the root both
 * through getRoot and as contentLayout.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SingleRootBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final ConstraintLayout contentLayout;

  private SingleRootBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static SingleRootBinding bind(View rootView) {
    // The explicit null check is needed because no id lookup runs here to catch a null root. A
    // root that is not a ConstraintLayout throws ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    return new SingleRootBinding((ConstraintLayout) rootView, contentLayout);
  }
}
