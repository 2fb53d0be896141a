/*
 * Wraps a layout with a single bound TextView: inflate builds the tree, and bind finds the
 * titleText view or throws naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

/**
 * View binding for a layout holding a single title.
 */
public final class TextOnlyBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @UiThread
  @NonNull
  public static TextOnlyBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent gives layout parameters, while attachment happens through addView and needs a
    // non-null parent.
    View root = inflater.inflate(ResourceIds2.textOnly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @UiThread
  @NonNull
  public static TextOnlyBinding2 bind(final @NonNull View rootView) {
    // The only lookup is titleText, so any missing-view error names that id.
    int id;
    missingId: {
      id = ResourceIds.titleText;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // A root that is not a ConstraintLayout throws ClassCastException here once the title was
      // found.
      return new TextOnlyBinding2((ConstraintLayout) rootView, title);
    }
    // The resource name of titleText completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private TextOnlyBinding2(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView title) {
    this.root = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public final TextView title;
}
