/*
 * Wraps a header item's root ConstraintLayout and its three required children, a title text, a
 * thumbnail image and a subtitle text, which bind finds by ID in that order. bind returns a
 * complete holder, or throws naming the first ID absent from the tree; the caller supplies a view
 * that is already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.res.ResourceIds;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeableImageView thumbnailImage;

  @NonNull
  public final TextView subtitleText;

  private ItemHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout containerLayout,
      @NonNull TextView titleText, @NonNull ShapeableImageView thumbnailImage,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.thumbnailImage = thumbnailImage;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root of another type throws ClassCastException before any ID is
    // checked.
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;
    int id;
    // There are three lookups, each breaking out on null; id keeps the failing one for the message
    // below the block.
    missingId: {
      id = ResourceIds.headerTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.headerThumbnailImage;
      ShapeableImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = ResourceIds.headerSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The same root object fills both rootView and containerLayout.
      return new ItemHeaderBinding(containerLayout, containerLayout, titleText, thumbnailImage,
          subtitleText);
    }
    // Reached only through a break, and turns the failing numeric ID into its full resource name
    // for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
