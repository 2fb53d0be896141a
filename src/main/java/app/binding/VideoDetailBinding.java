/*
 * Binds a video detail screen that carries several playback surfaces at once: a media3 PlayerView,
 * a WebView and a YouTubePlayerView from the android-youtube-player library. Around them sit a
 * Lottie loading animation, preview and overlay views, and title, subtitle and description texts.
 * inflate builds the tree and calls bind. bind requires all thirteen children and builds the
 * binding only when each lookup succeeds. Choosing which surface to show is left to the code
 * holding the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.res.ResourceIds;
import app.res.ResourceIds2;

/**
 * All three player views are required fields, so the layout must contain every one of them even
 * when a screen uses only one.
 */
public final class VideoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  /**
   * A Guideline is a ConstraintLayout helper view; it is looked up, null-checked and stored like
   * any visible child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final WebView webView;

  @NonNull
  public final YouTubePlayerView youTubePlayerView;

  private VideoDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View dividerView,
      @NonNull PlayerView playerView, @NonNull LottieAnimationView loadingAnimation,
      @NonNull Guideline guideline, @NonNull ImageView previewImage, @NonNull View overlayView,
      @NonNull TextView descriptionText, @NonNull ConstraintLayout videoContainer,
      @NonNull WebView webView, @NonNull YouTubePlayerView youTubePlayerView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
    this.playerView = playerView;
    this.loadingAnimation = loadingAnimation;
    this.guideline = guideline;
    this.previewImage = previewImage;
    this.overlayView = overlayView;
    this.descriptionText = descriptionText;
    this.videoContainer = videoContainer;
    this.webView = webView;
    this.youTubePlayerView = youTubePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. A non-null parent only
    // supplies layout parameters unless attachToParent is true.
    View root = inflater.inflate(ResourceIds2.video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id is overwritten before each lookup so that, after a break, it names the first child not
    // found.
    missingId: {
      id = ResourceIds.video_detail_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.video_detail_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.video_detail_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.video_detail_divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResourceIds.video_detail_player_view;
      // The PlayerView's declared type must match the view class in the layout. A mismatched class
      // fails with a ClassCastException on this assignment rather than with the missing-view
      // error.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = ResourceIds.video_detail_loading_animation;
      // The animation view is returned as found; nothing here starts or stops it.
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = ResourceIds.video_detail_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ResourceIds.video_detail_preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = ResourceIds.video_detail_overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = ResourceIds.video_detail_description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // videoContainer is a child ConstraintLayout found by id, distinct from the root that
      // getRoot returns.
      id = ResourceIds.video_detail_video_container;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = ResourceIds.video_detail_web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Last lookup; passing it means all thirteen children were present.
      id = ResourceIds.video_detail_youtube_player_view;
      YouTubePlayerView youTubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youTubePlayerView == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of another class fails with a
      // ClassCastException here.
      return new VideoDetailBinding((ConstraintLayout) rootView, iconImage, titleText,
          subtitleText, dividerView, playerView, loadingAnimation, guideline, previewImage,
          overlayView, descriptionText, videoContainer, webView, youTubePlayerView);
    }
    // For example, a missing web view leaves id as video_detail_web_view, and its full resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
