/*
 * Wraps a video card layout holding a Media3 player inside an aspect-ratio frame, three images, an
 * overlay, a controls layout and a shape-styled image, exposing each as a typed field. inflate
 * builds the tree unattached and delegates to bind. bind requires nine children in a fixed order
 * and throws naming the first one missing. The private constructor just stores them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class VideoCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final View overlay;

  /**
   * Uses the same ResourceIds.playerView ID as MediaPlayerBinding; each binding searches only
   * below its own root, so the two never pick up each other's player.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  /**
   * This Media3 frame is only located here; the binding sets no resize mode or aspect ratio on it.
   */
  @NonNull
  public final AspectRatioFrameLayout videoFrame;

  private VideoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarImage,
      @NonNull CardView cardContainer, @NonNull ConstraintLayout controlsLayout,
      @NonNull ImageView firstImage, @NonNull View overlay, @NonNull PlayerView playerView,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull AspectRatioFrameLayout videoFrame) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.cardContainer = cardContainer;
    this.controlsLayout = controlsLayout;
    this.firstImage = firstImage;
    this.overlay = overlay;
    this.playerView = playerView;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.videoFrame = videoFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the root is added only by the addView call below; parent,
    // when given, only supplies layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.video_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      // videoFrame is looked up first, so it is the ID reported when the root has no matching
      // children.
      id = ResourceIds.videoFrame;
      AspectRatioFrameLayout videoFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoFrame == null) {
        break missingId;
      }

      id = ResourceIds.videoFirstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ResourceIds.videoSecondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ResourceIds.videoThirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = ResourceIds.videoCardContainer;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = ResourceIds.videoControlsLayout;
      ConstraintLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = ResourceIds.videoOverlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = ResourceIds.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = ResourceIds.thumbnailImage;
      // The field named avatarImage is filled from the view under ResourceIds.thumbnailImage; that
      // view must be a ShapeableImageView, since the implicit cast would otherwise throw
      // ClassCastException.
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // The root cast and construction run only after all nine lookups return non-null views.
      return new VideoCardBinding((ConstraintLayout) rootView, avatarImage, cardContainer,
          controlsLayout, firstImage, overlay, playerView, secondImage, thirdImage, videoFrame);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
