/*
 * Binds the image_pair layout: two images, a caption and a frame, plus the root ConstraintLayout,
 * which is also exposed as panel. inflate builds the tree and delegates to bind, which throws a
 * NullPointerException naming the first missing id instead of returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class ImagePairBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageView firstImage;

  public final ImageView secondImage;

  /**
   * panel is the root itself, not a separate child view.
   */
  public final ConstraintLayout panel;

  public final TextView captionText;

  public final FrameLayout frameLayout;

  private ImagePairBinding(ConstraintLayout root, ImageView firstImage, ImageView secondImage,
      ConstraintLayout panel, TextView captionText, FrameLayout frameLayout) {
    this.root = root;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.panel = panel;
    this.captionText = captionText;
    this.frameLayout = frameLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ImagePairBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root even when a parent is given; a
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(ResourceIds2.image_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImagePairBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ResourceIds.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException after both images are found but before caption_text and frame_layout
      // are checked.
      ConstraintLayout panel = (ConstraintLayout) rootView;

      id = ResourceIds.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ResourceIds.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      return new ImagePairBinding((ConstraintLayout) rootView, firstImage, secondImage, panel,
          captionText, frameLayout);
    }
    // id still holds the last attempted lookup, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
