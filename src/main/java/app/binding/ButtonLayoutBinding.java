/*
 * Gives typed access to a button layout made of an image button, its container and a caption.
 * There is no inflate method, so the caller passes an already inflated view to bind. bind looks up
 * each child in order and throws NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class ButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ConstraintLayout buttonContainer;

  /**
   * Same object as the private root; bind fills it with the cast root view instead of a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView buttonText;

  private ButtonLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton imageButton,
      @NonNull ConstraintLayout buttonContainer, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView buttonText) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.buttonContainer = buttonContainer;
    this.rootLayout = rootLayout;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = ResourceIds.buttonContainer;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      // The root is reused rather than searched for. Because this cast runs before the buttonText
      // lookup, a root that is not a ConstraintLayout throws ClassCastException even when
      // buttonText is also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ResourceIds.buttonText;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      return new ButtonLayoutBinding((ConstraintLayout) rootView, imageButton, buttonContainer,
          rootLayout, buttonText);
    }
    // Reached only after a break; id still holds the ID of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
