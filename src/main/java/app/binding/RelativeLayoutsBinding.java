/*
 * Inflates or binds a ConstraintLayout-rooted layout that contains a ConstraintLayout and two
 * RelativeLayouts. There are two inflation entry points: inflate takes only an inflater and
 * forwards to inflateInto with no parent, while inflateInto takes the usual parent and attach
 * flag. Both end in bind, which resolves the three children and throws a NullPointerException
 * naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

public final class RelativeLayoutsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  private RelativeLayoutsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout topLayout, @NonNull RelativeLayout firstLayout,
      @NonNull RelativeLayout secondLayout) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and attachment off, the inflater has no parent to build the root's layout
   * params from, and the root is not added anywhere, so the caller has to place it.
   */
  @NonNull
  public static RelativeLayoutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }

  @NonNull
  public static RelativeLayoutsBinding inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here and is done with addView below, so passing attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.relative_layouts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeLayoutsBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing child.
    int id;
    missingId: {
      id = R.id.layouts_top;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.layouts_first;
      RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.layouts_second;
      RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // Reached only when all three children were found; the cast of the root is the final check.
      return new RelativeLayoutsBinding((ConstraintLayout) rootView, topLayout, firstLayout,
          secondLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
