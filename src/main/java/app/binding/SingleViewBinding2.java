/*
 * Binds a ConstraintLayout-rooted layout with one required child view, either from a freshly
 * inflated tree through inflate or from an existing one through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class SingleViewBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineView;

  private SingleViewBinding2(@NonNull ConstraintLayout rootView, @NonNull View lineView) {
    this.rootView = rootView;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleViewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, possibly null, only supplies layout params; attaching is done explicitly, so
    // bind gets the inflated root.
    View root = inflater.inflate(ResourceIds2.single_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleViewBinding2 bind(@NonNull View rootView) {
    // With only one id there is no labeled block: the missing case throws right away, naming the
    // line_view resource.
    int id = ResourceIds.line_view;
    View lineView = ViewBindings.findChildViewById(rootView, id);
    if (lineView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes a ConstraintLayout root and fails with a ClassCastException otherwise,
    // after the child was found.
    return new SingleViewBinding2((ConstraintLayout) rootView, lineView);
  }
}
