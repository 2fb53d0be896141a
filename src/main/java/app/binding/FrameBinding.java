/*
 * Binds a layout with a frame, two guidelines, an icon and a label inside a ConstraintLayout root.
 * inflate builds the tree, optionally attaches it, and passes it to bind. bind finds each required
 * child by ID in order and throws a NullPointerException naming the first ID it cannot find. The
 * root is used twice, as the private root and as the public contentLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class FrameBinding implements ViewBinding {
  public final Guideline leftGuideline;

  public final Guideline rightGuideline;

  public final ConstraintLayout contentLayout;

  public final FrameLayout frame;

  public final ImageView icon;

  public final TextView label;

  private final ConstraintLayout root;

  private FrameBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout frame,
      @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView icon,
      @NonNull TextView label) {
    this.root = root;
    this.frame = frame;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching; the parent only provides layout params, and attaching is decided
    // below.
    View root = inflater.inflate(ResourceIds2.frame, parent, false);
    // With attachToParent true, parent must not be null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup's ID, which the
    // message below uses.
    missingId: {
      id = ResourceIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The left and right guidelines come from the startGuideline and endGuideline IDs, the same
      // IDs DetailBinding2 binds.
      id = ResourceIds.startGuideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = ResourceIds.endGuideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      // The root view doubles as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.frameIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.textLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // contentLayout is the same cast root, so getRoot() and contentLayout return one object.
      return new FrameBinding((ConstraintLayout) rootView, frame, leftGuideline, rightGuideline,
          contentLayout, icon, label);
    }
    // getResourceName throws Resources.NotFoundException instead if the ID itself is unknown to
    // the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
