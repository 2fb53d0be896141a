/*
 * Wraps a media layout and holds references to an icon, texts, an image, a panel, and several
 * media views: a media3 PlayerView, a Lottie animation view, a WebView and a YouTube player view.
 * inflate builds the tree and hands the root to bind. bind looks up all nine children in order and
 * throws, naming the first missing id. The binding only stores these references; it does no
 * configuration, playback or content loading itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.res.ResourceIds;
import app.res.ResourceIds2;

/**
 * View binding for a media layout with player, animation, web and YouTube views.
 */
public final class MediaPlayerBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @UiThread
  @NonNull
  public static MediaPlayerBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the parent still yields layout parameters; addView then attaches it,
    // requiring a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.mediaPlayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @UiThread
  @NonNull
  public static MediaPlayerBinding2 bind(final @NonNull View rootView) {
    // After a break this still holds the failed id, which is why it is assigned before every
    // lookup.
    int id;
    missingId: {
      id = ResourceIds.mediaIcon;
      final ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = ResourceIds.mediaSubtitle;
      final TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = ResourceIds.mediaCaption;
      final TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }
      id = ResourceIds.playerView;
      // The view found under playerView must really be a PlayerView; a different type there would
      // fail at this assignment rather than being reported as missing.
      final PlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }
      id = ResourceIds.animationView;
      final LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }
      id = ResourceIds.mediaImage;
      final ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = ResourceIds.mediaPanel;
      final ConstraintLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }
      id = ResourceIds.webView;
      final WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      id = ResourceIds.youtubePlayerView;
      // Stored in the field videoPlayer although its id is youtubePlayerView, so search by the id
      // when changing the layout.
      final YouTubePlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }
      // The root cast is the last step, so a wrong root type shows up as ClassCastException only
      // when every child exists.
      return new MediaPlayerBinding2((ConstraintLayout) rootView, icon, subtitle, caption, player, animation, image, panel, webView, videoPlayer);
    }
    // For example, a layout without webView leaves id at webView, and its resource name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private MediaPlayerBinding2(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView icon, @NonNull final TextView subtitle,
      @NonNull final TextView caption, @NonNull final PlayerView player,
      @NonNull final LottieAnimationView animation, @NonNull final ImageView image,
      @NonNull final ConstraintLayout panel, @NonNull final WebView webView,
      @NonNull final YouTubePlayerView videoPlayer) {
    this.root = rootView;
    this.icon = icon;
    this.subtitle = subtitle;
    this.caption = caption;
    this.player = player;
    this.animation = animation;
    this.image = image;
    this.panel = panel;
    this.webView = webView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView caption;

  @NonNull
  public final PlayerView player;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final WebView webView;

  /**
   * Holds the YouTubePlayerView found under youtubePlayerView; its lifecycle handling is left to
   * the code that uses this binding.
   */
  @NonNull
  public final YouTubePlayerView videoPlayer;
}
