/*
 * Inflates or binds a ConstraintLayout-rooted layout that holds a text between a left and a right
 * image. inflate creates the tree from R.layout.image_text_image and delegates to bind. bind
 * resolves the three children left to right and either builds the binding or throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

public final class ImageTextImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  private ImageTextImageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView centerText,
      @NonNull ImageView leftImage, @NonNull ImageView rightImage) {
    this.rootView = rootView;
    this.centerText = centerText;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is called with attachToParent false and attachment is done by hand with addView,
   * so passing true requires a non-null parent.
   */
  @NonNull
  public static ImageTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_text_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextImageBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing child.
    int id;
    missingId: {
      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.center_text;
      TextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // The constructor takes centerText, leftImage, rightImage in that order, while the lookups
      // go left, center, right, so the arguments here are matched by name. The root is cast only
      // after every lookup has succeeded.
      return new ImageTextImageBinding((ConstraintLayout) rootView, centerText, leftImage,
          rightImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
