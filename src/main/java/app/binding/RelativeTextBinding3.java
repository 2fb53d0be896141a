/*
 * Binds the relative_text_3 layout: a RelativeLayout and a title text under a ConstraintLayout
 * root, with that root also exposed as container. bind resolves the two children and throws a
 * NullPointerException naming the first missing id; inflate builds the tree and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class RelativeTextBinding3 implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * container is the root object itself, not a looked-up child.
   */
  public final ConstraintLayout container;

  public final RelativeLayout contentLayout;

  public final TextView titleText;

  private RelativeTextBinding3(ConstraintLayout root, ConstraintLayout container,
      RelativeLayout contentLayout, TextView titleText) {
    this.root = root;
    this.container = container;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static RelativeTextBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.relative_text_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RelativeTextBinding3 bind(View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another class fails with ClassCastException
      // and no missing id is ever reported in that case.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ResourceIds.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The same cast view is passed as both root and container.
      return new RelativeTextBinding3((ConstraintLayout) rootView, root, contentLayout,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
