/*
 * Inflates or wraps R.layout.magazine_corner and binds seventeen children of its FrameLayout root:
 * six TextViews, two ImageViews, two FrameLayouts, four Lottie animation views and three video
 * surfaces. The video surfaces are a Media3 PlayerView, a WebView and a YouTube player view. Both
 * inflate overloads end in bind, which finds the children in alphabetical order of field name and
 * throws a NullPointerException naming the first one absent. Every field is non-null in a returned
 * binding, so the layout must carry all three players at once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.webkit.WebView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import androidx.media3.ui.PlayerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of R.layout.magazine_corner that MagazineCornerViewHolder reads.
 */
public final class MagazineCornerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clContentContainer;

  @NonNull
  public final LottieAnimationView containerLottieText;

  @NonNull
  public final TextView containerVideoText;

  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final TextView firstContentText;

  @NonNull
  public final TextView firstTitleText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LottieAnimationView lottieContainer;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final LottieAnimationView lottiethumbnailView;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView secondContentText;

  @NonNull
  public final TextView secondTitleText;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final WebView webPlayerView;

  @NonNull
  public final YouTubePlayerView youtubeView;

  private MagazineCornerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout clContentContainer, @NonNull LottieAnimationView containerLottieText, @NonNull TextView containerVideoText, @NonNull PlayerView exoPlayerView, @NonNull TextView firstContentText, @NonNull TextView firstTitleText, @NonNull ImageView imageView, @NonNull LottieAnimationView lottieContainer, @NonNull LottieAnimationView lottieView, @NonNull LottieAnimationView lottiethumbnailView, @NonNull TextView mainTitle, @NonNull TextView secondContentText, @NonNull TextView secondTitleText, @NonNull ImageView thumbnailView, @NonNull FrameLayout videoContainer, @NonNull WebView webPlayerView, @NonNull YouTubePlayerView youtubeView) {
    this.rootView = rootView;
    this.clContentContainer = clContentContainer;
    this.containerLottieText = containerLottieText;
    this.containerVideoText = containerVideoText;
    this.exoPlayerView = exoPlayerView;
    this.firstContentText = firstContentText;
    this.firstTitleText = firstTitleText;
    this.imageView = imageView;
    this.lottieContainer = lottieContainer;
    this.lottieView = lottieView;
    this.lottiethumbnailView = lottiethumbnailView;
    this.mainTitle = mainTitle;
    this.secondContentText = secondContentText;
    this.secondTitleText = secondTitleText;
    this.thumbnailView = thumbnailView;
    this.videoContainer = videoContainer;
    this.webPlayerView = webPlayerView;
    this.youtubeView = youtubeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MagazineCornerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagazineCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the FrameLayout root. parent contributes only layout params
    // unless attachToParent is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.magazine_corner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagazineCornerBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so a break carries out the id of the view just
      // missed. For example, if every view through mainTitle exists but secondContentText does
      // not, the message names secondContentText and the five views after it are never searched.
      id = R.id.clContentContainer;
      FrameLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.containerLottieText;
      // The generic result is cast to LottieAnimationView on assignment. A view of another class
      // with this id throws ClassCastException instead of reaching the break.
      LottieAnimationView containerLottieText = ViewBindings.findChildViewById(rootView, id);
      if (containerLottieText == null) {
        break missingId;
      }

      id = R.id.containerVideoText;
      TextView containerVideoText = ViewBindings.findChildViewById(rootView, id);
      if (containerVideoText == null) {
        break missingId;
      }

      id = R.id.exoPlayerView;
      // The view with this id must be a PlayerView or a subclass for the assignment cast to
      // succeed.
      PlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.firstContentText;
      TextView firstContentText = ViewBindings.findChildViewById(rootView, id);
      if (firstContentText == null) {
        break missingId;
      }

      id = R.id.firstTitleText;
      TextView firstTitleText = ViewBindings.findChildViewById(rootView, id);
      if (firstTitleText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lottieContainer;
      // Three more Lottie views are resolved in a row, and each must be a LottieAnimationView. If
      // any of them is absent, bind stops before the players are searched.
      LottieAnimationView lottieContainer = ViewBindings.findChildViewById(rootView, id);
      if (lottieContainer == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.lottiethumbnailView;
      LottieAnimationView lottiethumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (lottiethumbnailView == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.secondContentText;
      TextView secondContentText = ViewBindings.findChildViewById(rootView, id);
      if (secondContentText == null) {
        break missingId;
      }

      id = R.id.secondTitleText;
      TextView secondTitleText = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleText == null) {
        break missingId;
      }

      id = R.id.thumbnailView;
      ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      // videoContainer is a FrameLayout distinct from the root. findChildViewById searches only
      // below rootView, so the root's own id cannot satisfy this lookup.
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.webPlayerView;
      // WebView and YouTubePlayerView are also required. A layout without either player fails here
      // rather than yielding a partial binding.
      WebView webPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (webPlayerView == null) {
        break missingId;
      }

      id = R.id.youtubeView;
      YouTubePlayerView youtubeView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeView == null) {
        break missingId;
      }

      // Reached only once all seventeen lookups have succeeded. The root cast then requires a
      // FrameLayout at the top of magazine_corner.
      return new MagazineCornerBinding((FrameLayout) rootView, clContentContainer, containerLottieText, containerVideoText, exoPlayerView, firstContentText, firstTitleText, imageView, lottieContainer, lottieView, lottiethumbnailView, mainTitle, secondContentText, secondTitleText, thumbnailView, videoContainer, webPlayerView, youtubeView);
    }
    // getResourceName needs the id to exist in the resources of rootView's context, and returns
    // its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
