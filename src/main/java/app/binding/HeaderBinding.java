/*
 * Binds a small layout whose ConstraintLayout root holds a divider view and a message TextView;
 * inflate builds the tree, and bind looks up both children, throwing with the resource name of the
 * first one that is absent.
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

public final class HeaderBinding implements ViewBinding {
  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  public final View dividerView;

  public final TextView messageText;

  private final ConstraintLayout rootLayout;

  private HeaderBinding(ConstraintLayout rootLayout, View dividerView, TextView messageText) {
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
    this.messageText = messageText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * The parent lends layout parameters during inflation and is added to only when attachToParent
   * is true, which then requires a non-null parent.
   */
  public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.headerLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeaderBinding bind(View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      id = ResourceIds.dividerViewId;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResourceIds.messageTextId;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new HeaderBinding((ConstraintLayout) rootView, dividerView, messageText);
    }
    // If both children are missing, dividerView's id is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
