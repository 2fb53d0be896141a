/*
 * Inflates or wraps a layout with two images, a spacer and a caption, and exposes them as typed
 * fields. Both inflate overloads end in bind. bind looks up each required view under the root in a
 * fixed order and throws with the resource name of the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class ImageStripBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final Space spacer;

  private ImageStripBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull TextView captionText, @NonNull ImageView leftImage, @NonNull ImageView rightImage,
      @NonNull Space spacer) {
    this.rootView = rootView;
    this.container = container;
    this.captionText = captionText;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes are not turned into layout
   * params until the root is later added to a container.
   */
  @NonNull
  public static ImageStripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.image_strip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageStripBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = ResourceIds.stripContainer;
      // Unlike IconLabelBinding, container here is a separate child found by ID below the root, so
      // it is a different object from getRoot().
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.stripLeftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = ResourceIds.stripRightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = ResourceIds.stripSpacer;
      // This field is android.widget.Space, a different class from the androidx.legacy Space in
      // DetailScreenBinding, so the view under stripSpacer must be that type or the implicit cast
      // throws.
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = ResourceIds.stripCaptionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new ImageStripBinding((ConstraintLayout) rootView, container, captionText, leftImage,
          rightImage, spacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
