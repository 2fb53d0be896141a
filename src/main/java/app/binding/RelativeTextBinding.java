/*
 * Binds the relative_text layout, whose root is a RelativeLayout holding a ConstraintLayout header
 * and two TextViews. inflate builds it and calls bind, which finds the children in order and
 * throws with the name of the first absent ID. bodyLayout is the root itself, cast inside bind.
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

import res.LayoutIds;
import app.res.ResourceIds;

public final class RelativeTextBinding implements ViewBinding {
  private final RelativeLayout root;

  public final ConstraintLayout headerLayout;

  public final RelativeLayout bodyLayout;

  public final TextView titleText;

  public final TextView descText;

  private RelativeTextBinding(final RelativeLayout root, final ConstraintLayout headerLayout,
      final RelativeLayout body, final TextView titleText, final TextView descText) {
    this.root = root;
    this.headerLayout = headerLayout;
    this.bodyLayout = body;
    this.titleText = titleText;
    this.descText = descText;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static RelativeTextBinding bind(final View view) {
    int id;
    missingId: {
      id = ResourceIds.relative_header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(view, id);
      if (headerLayout == null) break missingId;
      // The cast sits between lookups. A missing header is reported first, but a root of the wrong
      // type throws ClassCastException before the title and description are checked.
      RelativeLayout bodyLayout = (RelativeLayout) view;
      id = ResourceIds.relative_title_text;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) break missingId;
      // caption_text is the same ID that FrameTextBinding reads as its title; this lookup is
      // scoped to this root only.
      id = ResourceIds.caption_text;
      TextView descText = ViewBindings.findChildViewById(view, id);
      if (descText == null) break missingId;
      return new RelativeTextBinding((RelativeLayout) view, headerLayout, bodyLayout, titleText, descText);
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static RelativeTextBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Inflated against the parent without attaching, so it gets layout params; it is attached
    // below only when requested.
    View root = inflater.inflate(LayoutIds.relative_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return RelativeTextBinding.bind(root);
  }
}
