/*
 * Binds a media layout that can show a Lottie loading animation, a Media3 PlayerView, a WebView, a
 * YouTube player view and several images. bind requires eight child views and throws with the
 * first missing ID's name. The private constructor then stores those views and fills six more
 * fields by plain findViewById calls on the root. Those six are not checked, so they hold null
 * when the layout lacks them, and callers must test them before use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.res.ResourceIds;
import app.res.ResourceIds2;
import android.widget.TextView;

public final class MediaPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final WebView webView;

  @NonNull
  public final YouTubePlayerView youtubePlayer;
  /**
   * findViewById checks the root's own ID before its descendants, so any of these six could
   * resolve to the root itself, which findChildViewById never returns.
   */
  public final ImageView bigImage;
  public final TextView caption;
  public final TextView subtitle;
  public final ImageView thumbnailView;
  public final ImageView imageView;
  public final ImageView lottiethumbnailView;

  private MediaPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
      @NonNull ConstraintLayout contentLayout, @NonNull LottieAnimationView loadingAnimation,
      @NonNull PlayerView playerView, @NonNull ImageView previewImage,
      @NonNull ImageView shareButton, @NonNull WebView webView,
      @NonNull YouTubePlayerView youtubePlayer) {
    this.rootView = rootView;
    // These lookups read only rootView, so running them before the required fields are assigned
    // changes nothing.
    this.bigImage = rootView.findViewById(com.renlavel.lottedutyfree.R.id.bigImage);
    this.caption = rootView.findViewById(com.renlavel.lottedutyfree.R.id.caption);
    this.subtitle = rootView.findViewById(com.renlavel.lottedutyfree.R.id.subtitle);
    this.thumbnailView = rootView.findViewById(com.renlavel.lottedutyfree.R.id.thumbnailView);
    this.imageView = rootView.findViewById(com.renlavel.lottedutyfree.R.id.imageView);
    this.lottiethumbnailView = rootView.findViewById(com.renlavel.lottedutyfree.R.id.lottiethumbnailView);
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.loadingAnimation = loadingAnimation;
    this.playerView = playerView;
    this.previewImage = previewImage;
    this.shareButton = shareButton;
    this.webView = webView;
    this.youtubePlayer = youtubePlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(ResourceIds2.media_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPlayerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      // The loading animation is checked first, so a layout missing several required views reports
      // loadingAnimation.
      id = ResourceIds.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = ResourceIds.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = ResourceIds.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = ResourceIds.mediaContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.thumbnailImage;
      // The field named shareButton is filled from the view under ResourceIds.thumbnailImage, the
      // same ID that supplies avatarImage in VideoCardBinding.
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = ResourceIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = ResourceIds.youtubePlayerView;
      // The YouTube player view is only located here; bind calls nothing on it and attaches it to
      // no lifecycle.
      YouTubePlayerView youtubePlayer = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayer == null) {
        break missingId;
      }

      // Only the eight checked views go through the constructor; the six optional ones are looked
      // up inside it.
      return new MediaPlayerBinding((ConstraintLayout) rootView, closeButton, contentLayout,
          loadingAnimation, playerView, previewImage, shareButton, webView, youtubePlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
