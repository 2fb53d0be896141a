/*
 * Binds the divider_text_2 layout: it finds two dividers and two labels by id, and exposes the
 * root a second time as container. inflate creates the tree and passes its root to bind, which
 * either returns a fully populated binding or throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class DividerTextBinding2 implements ViewBinding {
  private final ConstraintLayout root;

  public final View topDivider;

  public final View bottomDivider;

  public final TextView nameLabel;

  public final TextView valueLabel;

  /**
   * The same object as the root; no separate lookup is made for it.
   */
  public final ConstraintLayout container;

  private DividerTextBinding2(ConstraintLayout root, View topDivider, View bottomDivider,
      TextView nameLabel, TextView valueLabel, ConstraintLayout container) {
    this.root = root;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.nameLabel = nameLabel;
    this.valueLabel = valueLabel;
    this.container = container;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * This is the only inflate overload here; with attachToParent true, parent must be non-null
   * because it is used directly by addView.
   */
  public static DividerTextBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.divider_text_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DividerTextBinding2 bind(View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null, and id then still names that view for the exception after
      // the block.
      id = ResourceIds.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = ResourceIds.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ResourceIds.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = ResourceIds.value_label;
      TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      // The cast comes after all four lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException only once every child has been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new DividerTextBinding2((ConstraintLayout) rootView, topDivider, bottomDivider,
          nameLabel, valueLabel, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
