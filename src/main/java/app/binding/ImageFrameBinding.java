/*
 * Inflates the image-frame layout from ResourceIds2.imageFrame and binds an image, a frame
 * container, a divider and a text view below the root into final fields. bind throws when any of
 * them is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class ImageFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout frame;

  /**
   * Declared as plain View, so any view type under ResourceIds.frameDivider satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView text;

  private ImageFrameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull FrameLayout frame, @NonNull View divider, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.frame = frame;
    this.divider = divider;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached with the parent supplying layout params; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(ResourceIds2.imageFrame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageFrameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, frame, divider, text. The first null breaks out with id left at that
    // view's id, which then names it in the exception.
    missingId: {
      id = ResourceIds.frameImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ResourceIds.frameDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ImageFrameBinding((ConstraintLayout) rootView, image, frame, divider, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name, so callers see which id failed rather
    // than hitting a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
