/*
 * Binds the frame_text layout, whose root must be a ConstraintLayout. bind finds a FrameLayout and
 * a caption TextView under it, or throws naming the absent ID; inflate builds the layout and
 * delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class FrameTextBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final FrameLayout frameLayout;

  public final TextView titleText;

  /**
   * Not a child view: bind sets this to the root view itself, so container and getRoot() return
   * the same object.
   */
  public final ConstraintLayout container;

  private FrameTextBinding(final ConstraintLayout root, final FrameLayout frameLayout,
      final TextView titleText, final ConstraintLayout container) {
    this.root = root;
    this.frameLayout = frameLayout;
    this.titleText = titleText;
    this.container = container;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static FrameTextBinding bind(final View view) {
    int id;
    missingId: {
      id = ResourceIds.frame_container;
      FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
      if (frameLayout == null) break missingId;
      // caption_text is also looked up by RelativeTextBinding. Sharing the ID does not clash,
      // because each bind searches only beneath its own root.
      id = ResourceIds.caption_text;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) break missingId;
      ConstraintLayout container = (ConstraintLayout) view;
      return new FrameTextBinding((ConstraintLayout) view, frameLayout, titleText, container);
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static FrameTextBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Inflated against the parent without attaching, so layout params are computed; addView then
    // attaches only when asked.
    View root = inflater.inflate(LayoutIds.frame_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FrameTextBinding.bind(root);
  }
}
