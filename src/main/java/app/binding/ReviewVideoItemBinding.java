/*
 * Wraps an inflated review_video_item layout and exposes seven views: an AspectRatioFrameLayout
 * and a PlayerView from Media3, a thumbnail ImageView, a plain View named dimWholeArea, and three
 * ImageViews named btnPlay, btnPause and btnMute. bind fetches them in that order and constructs
 * the binding only when all seven are found, casting the root to ConstraintLayout last. The
 * binding holds references only. It creates no player and wires no button, so that work rests with
 * whoever uses it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.R;

/**
 * Holds the views of R.layout.review video item, one review video card (player, thumbnail, dim and its play, pause and mute buttons) that ReviewVideoViewHolder reads.
 */
public final class ReviewVideoItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the inflated root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AspectRatioFrameLayout aspectRatioFrameLayout;

  /**
   * A PlayerView shows media only after a player is set on it. This class never sets one.
   */
  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final ImageView thumbnailView;

  /**
   * dimWholeArea is a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View dimWholeArea;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnPause;

  @NonNull
  public final ImageView btnMute;

  private ReviewVideoItemBinding(@NonNull ConstraintLayout rootView, @NonNull AspectRatioFrameLayout aspectRatioFrameLayout, @NonNull PlayerView exoPlayerView, @NonNull ImageView thumbnailView, @NonNull View dimWholeArea, @NonNull ImageView btnPlay, @NonNull ImageView btnPause, @NonNull ImageView btnMute) {
    this.rootView = rootView;
    this.aspectRatioFrameLayout = aspectRatioFrameLayout;
    this.exoPlayerView = exoPlayerView;
    this.thumbnailView = thumbnailView;
    this.dimWholeArea = dimWholeArea;
    this.btnPlay = btnPlay;
    this.btnPause = btnPause;
    this.btnMute = btnMute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. attachToParent true calls addView afterwards, which throws
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.review_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewVideoItemBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order follows field order. A layout missing both btnPlay and btnMute reports
      // btnPlay, since it is checked first.
      id = R.id.aspectRatioFrameLayout;
      AspectRatioFrameLayout aspectRatioFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatioFrameLayout == null) {
        break missingId;
      }

      // The generic lookup casts to PlayerView at this assignment. A view with this id of another
      // class throws ClassCastException rather than the missing-view exception.
      id = R.id.exoPlayerView;
      PlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.thumbnailView;
      ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.dimWholeArea;
      View dimWholeArea = ViewBindings.findChildViewById(rootView, id);
      if (dimWholeArea == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnPause;
      ImageView btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btnMute;
      ImageView btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null. Several parameters share the
      // ImageView type, so a swapped argument would compile.
      return new ReviewVideoItemBinding((ConstraintLayout) rootView, aspectRatioFrameLayout, exoPlayerView, thumbnailView, dimWholeArea, btnPlay, btnPause, btnMute);
    }
    // Resolves the id to its full resource name for the message. An id unknown to these resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
