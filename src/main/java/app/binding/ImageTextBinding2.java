/*
 * Binds a RelativeLayout-rooted layout with two image containers, an image in each and one text
 * view, and also exposes those views under extra alias fields. Only bind is offered, so the caller
 * supplies an already inflated view. bind resolves the five children in order. The constructor
 * then points each alias at one of them, so a change made through an alias shows under every name
 * for that view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class ImageTextBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Also reachable as thumbnail and headerLayout.
   */
  @NonNull
  public final ConstraintLayout firstImageContainer;

  /**
   * Also reachable as contentLayout and bodyLayout.
   */
  @NonNull
  public final ConstraintLayout secondImageContainer;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * Also reachable as countText and captionText; bind finds it through the imageText ID.
   */
  @NonNull
  public final TextView text;

  /** The same views under the names the counter callers use: the minus area (first container), the plus area (second container) and the count text. */
  @NonNull
  public final ConstraintLayout thumbnail;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView captionText;

  private ImageTextBinding2(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout firstImageContainer,
      @NonNull ConstraintLayout secondImageContainer, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull TextView text) {
    this.rootView = rootView;
    this.firstImageContainer = firstImageContainer;
    this.secondImageContainer = secondImageContainer;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.text = text;
    // Aliases are copied from the constructor arguments, not looked up again, so each one refers
    // to the identical object; for example thumbnail == firstImageContainer.
    this.thumbnail = firstImageContainer;
    this.headerLayout = firstImageContainer;
    this.contentLayout = secondImageContainer;
    this.bodyLayout = secondImageContainer;
    this.countText = text;
    this.captionText = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.firstImageContainer;
      ConstraintLayout firstImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstImageContainer == null) {
        break missingId;
      }

      id = ResourceIds.secondImageContainer;
      ConstraintLayout secondImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondImageContainer == null) {
        break missingId;
      }

      id = ResourceIds.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ResourceIds.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // The lookup constant is imageText even though the field is named text.
      id = ResourceIds.imageText;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs after all five lookups succeed.
      return new ImageTextBinding2((RelativeLayout) rootView, firstImageContainer,
          secondImageContainer, firstImage, secondImage, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
