/*
 * Binds the linear_layout_text layout, a LinearLayout root with one required TextView. inflate
 * builds it with no parent, inflateWithParent accepts a parent, and both hand the root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class LinearLayoutTextBinding implements ViewBinding {
  private final LinearLayout root;

  public final LinearLayout container;

  public final TextView titleText;

  private LinearLayoutTextBinding(final LinearLayout root, final LinearLayout container,
      final TextView titleText) {
    this.root = root;
    this.container = container;
    this.titleText = titleText;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static LinearLayoutTextBinding bind(final View view) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // before the TextView check. container ends up being the root itself.
    LinearLayout container = (LinearLayout) view;
    int id;
    missingId: {
      id = ResourceIds.linear_title_text;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) break missingId;
      return new LinearLayoutTextBinding((LinearLayout) view, container, titleText);
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * With a null parent and no attachment, the root gets no layout params from a parent, and the
   * caller adds it wherever it is needed.
   */
  public static LinearLayoutTextBinding inflate(final LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static LinearLayoutTextBinding inflateWithParent(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.linear_layout_text, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return LinearLayoutTextBinding.bind(root);
  }
}
