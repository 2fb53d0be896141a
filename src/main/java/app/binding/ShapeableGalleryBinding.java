/*
 * Inflates or binds a ConstraintLayout-rooted layout with twelve typed children: two plain images,
 * two Material ShapeableImageViews, four divider views, top and bottom ConstraintLayouts, a title
 * text and a badge image. inflate builds the tree from R.layout.shapeable_gallery and passes its
 * root to bind. bind resolves the twelve children in a fixed order, stopping at the first null. It
 * then either constructs the binding through the private constructor or throws a
 * NullPointerException whose message carries the resource name of the missing id. The binding only
 * holds references and sets no content on the views.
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

import com.google.android.material.imageview.ShapeableImageView;

import app.res.R;

/**
 * Instances exist only through bind, since the constructor is private, and every field is final,
 * so a binding always points at the views that were found when it was created.
 */
public final class ShapeableGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final View fourthDivider;

  @NonNull
  public final ImageView firstImage;

  /**
   * Declared as ShapeableImageView, so the matching view in the layout must be that class or a
   * subclass; any other type fails the generic assignment in bind with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView firstShape;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ShapeableImageView secondShape;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final View firstDivider;

  private ShapeableGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull View fourthDivider,
      @NonNull ImageView firstImage, @NonNull ShapeableImageView firstShape,
      @NonNull View secondDivider, @NonNull ImageView secondImage,
      @NonNull ShapeableImageView secondShape, @NonNull View thirdDivider,
      @NonNull TextView titleText, @NonNull ConstraintLayout topLayout,
      @NonNull ImageView badgeImage, @NonNull View firstDivider) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.fourthDivider = fourthDivider;
    this.firstImage = firstImage;
    this.firstShape = firstShape;
    this.secondDivider = secondDivider;
    this.secondImage = secondImage;
    this.secondShape = secondShape;
    this.thirdDivider = thirdDivider;
    this.titleText = titleText;
    this.topLayout = topLayout;
    this.badgeImage = badgeImage;
    this.firstDivider = firstDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachment off and then calls addView only if attachToParent is true, which
   * requires a non-null parent.
   */
  @NonNull
  public static ShapeableGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shapeable_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeableGalleryBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing child.
    int id;
    missingId: {
      id = R.id.gallery_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.gallery_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.gallery_top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.gallery_bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.gallery_first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.gallery_second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.gallery_third_divider;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.gallery_fourth_divider;
      View fourthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fourthDivider == null) {
        break missingId;
      }

      // The two shapes are looked up after all four dividers, so a layout that lacks both a
      // divider and a shape reports only the divider.
      id = R.id.gallery_first_shape;
      ShapeableImageView firstShape = ViewBindings.findChildViewById(rootView, id);
      if (firstShape == null) {
        break missingId;
      }

      id = R.id.gallery_second_shape;
      ShapeableImageView secondShape = ViewBindings.findChildViewById(rootView, id);
      if (secondShape == null) {
        break missingId;
      }

      id = R.id.gallery_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.gallery_badge;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // Lookup order and constructor order differ (bottomLayout and fourthDivider come first
      // here), so each argument is passed by name. The root cast runs only after all twelve
      // lookups have succeeded.
      return new ShapeableGalleryBinding((ConstraintLayout) rootView, bottomLayout, fourthDivider,
          firstImage, firstShape, secondDivider, secondImage, secondShape, thirdDivider, titleText,
          topLayout, badgeImage, firstDivider);
    }
    // For example, if the eleven earlier children exist but gallery_badge does not, id still holds
    // gallery_badge's id and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
