/*
 * Wraps an inflated review_thumbnail_item layout, a FrameLayout holding two ImageViews,
 * thumbnailImage and videoIcon. Its R comes from app.res.R, so the layout and ids resolve against
 * that resource class. bind requires both images, checking thumbnailImage first, and throws a
 * NullPointerException naming the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.R;

/**
 * Holds the views of R.layout.review thumbnail item, one photo or video thumbnail of the review photo list.
 */
public final class ReviewThumbnailItemBinding implements ViewBinding {
  /**
   * Typed FrameLayout to match the cast in bind. A root of another class throws ClassCastException
   * there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView thumbnailImage;

  /**
   * Both images are required by bind. The binding never sets visibility, so showing or hiding
   * videoIcon is up to the caller.
   */
  @NonNull
  public final ImageView videoIcon;

  private ReviewThumbnailItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView thumbnailImage, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.thumbnailImage = thumbnailImage;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewThumbnailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation. When attachToParent is true, addView attaches the root and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.review_thumbnail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewThumbnailItemBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      // If thumbnailImage was found but videoIcon is missing, id holds R.id.videoIcon at the
      // break, and the message names it.
      id = R.id.videoIcon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // The root cast happens only after both images are found.
      return new ReviewThumbnailItemBinding((FrameLayout) rootView, thumbnailImage, videoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
