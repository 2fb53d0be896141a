/*
 * Binds a media layout whose ConstraintLayout root holds a Media3 PlayerView, two image views, a
 * WebView and a YouTube player view, all required, plus one more image view that is not checked.
 * inflate builds the tree and passes it to bind, which checks the five required children in order
 * and throws with the first missing id's name. The constructor then looks up the extra image view
 * directly on the root.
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

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class VideoPlayerBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView player;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView overlay;

  @NonNull
  public final WebView webView;

  @NonNull
  public final YouTubePlayerView youtubePlayer;
  /**
   * No NonNull marker: set by findViewById in the constructor, so it is null if the layout lacks
   * that id, and bind does not check it.
   */
  public final ImageView imageView;

  private VideoPlayerBinding2(@NonNull ConstraintLayout rootView, @NonNull PlayerView player,
      @NonNull ImageView thumbnail, @NonNull ImageView overlay, @NonNull WebView webView,
      @NonNull YouTubePlayerView youtubePlayer) {
    this.rootView = rootView;
    // rootView is already assigned, and the remaining assignments only copy arguments, so this
    // lookup can run in any position after the root is set.
    this.imageView = rootView.findViewById(com.renlavel.lottedutyfree.R.id.imageView);
    this.player = player;
    this.thumbnail = thumbnail;
    this.overlay = overlay;
    this.webView = webView;
    this.youtubePlayer = youtubePlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation; if attachToParent is true the root is added to parent
    // afterward, which then must be non-null.
    View root = inflater.inflate(ResourceIds2.video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The player view is checked first, so it is the one reported when several children are
      // missing.
      id = ResourceIds.player_view;
      PlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = ResourceIds.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ResourceIds.overlay;
      ImageView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = ResourceIds.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = ResourceIds.youtube_player_view;
      YouTubePlayerView youtubePlayer = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayer == null) {
        break missingId;
      }

      // Construction, and with it the unchecked image view lookup, happens only after all five
      // required views are found; the root cast throws ClassCastException for a
      // non-ConstraintLayout root.
      return new VideoPlayerBinding2((ConstraintLayout) rootView, player, thumbnail, overlay,
          webView, youtubePlayer);
    }
    // Reached only through a break, with id holding the first required id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
