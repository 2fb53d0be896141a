/*
 * Binds a ConstraintLayout-rooted media layout containing, among others, a Media3 PlayerView, a
 * WebView, a Lottie animation view and a YouTube player view. bind requires fifteen child ids,
 * checked in a fixed order, and throws naming the first one missing; inflate inflates the layout
 * and delegates to bind. The constructor then fills eight further fields by searching the tree
 * itself. Those eight are not required: any id not present leaves its field null.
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
import android.widget.FrameLayout;

public final class PlayerMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final PlayerView exoplayer;

  @NonNull
  public final Guideline guidelineCompactEnd;

  @NonNull
  public final Guideline guidelineCompactStart;

  @NonNull
  public final ImageView ivBadge;

  /**
   * Found by id beneath the root, so it is a different view from the root; it is the first id bind
   * checks.
   */
  @NonNull
  public final ConstraintLayout iv_root;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ImageView mediaBadge;

  @NonNull
  public final ConstraintLayout mediaCompactRow;

  @NonNull
  public final ImageView mediaImage;

  @NonNull
  public final TextView mediaText;

  @NonNull
  public final ConstraintLayout mediaVideoRow;

  @NonNull
  public final ConstraintLayout webContainer;

  @NonNull
  public final WebView webView;

  @NonNull
  public final YouTubePlayerView youtubeView;
  public final TextView content;
  public final ConstraintLayout controlsLayout;
  public final ImageView imageView;
  public final ImageView lottiethumbnailView;
  public final ConstraintLayout textContainer;
  public final ImageView thumbnailView;
  public final TextView title;
  public final FrameLayout videoContainer;

  /**
   * Takes only the fifteen required views; the optional ones are looked up inside the constructor
   * rather than passed in, so bind never checks them.
   */
  private PlayerMediaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bottomText,
      @NonNull PlayerView exoplayer, @NonNull Guideline guidelineCompactEnd,
      @NonNull Guideline guidelineCompactStart, @NonNull ImageView ivBadge,
      @NonNull ConstraintLayout iv_root, @NonNull LottieAnimationView lottie,
      @NonNull ImageView mediaBadge, @NonNull ConstraintLayout mediaCompactRow,
      @NonNull ImageView mediaImage, @NonNull TextView mediaText,
      @NonNull ConstraintLayout mediaVideoRow, @NonNull ConstraintLayout webContainer,
      @NonNull WebView webView, @NonNull YouTubePlayerView youtubeView) {
    this.rootView = rootView;
    // Unlike bind's lookups, these calls search from the root including the root itself, and a
    // missing id yields null instead of an exception; they run before the required fields are
    // assigned but read only rootView.
    this.content = rootView.findViewById(com.renlavel.lottedutyfree.R.id.content);
    this.controlsLayout = rootView.findViewById(com.renlavel.lottedutyfree.R.id.controlsLayout);
    this.imageView = rootView.findViewById(com.renlavel.lottedutyfree.R.id.imageView);
    this.lottiethumbnailView = rootView.findViewById(com.renlavel.lottedutyfree.R.id.lottiethumbnailView);
    this.textContainer = rootView.findViewById(com.renlavel.lottedutyfree.R.id.textContainer);
    this.thumbnailView = rootView.findViewById(com.renlavel.lottedutyfree.R.id.thumbnailView);
    this.title = rootView.findViewById(com.renlavel.lottedutyfree.R.id.title);
    this.videoContainer = rootView.findViewById(com.renlavel.lottedutyfree.R.id.videoContainer);
    this.bottomText = bottomText;
    this.exoplayer = exoplayer;
    this.guidelineCompactEnd = guidelineCompactEnd;
    this.guidelineCompactStart = guidelineCompactStart;
    this.ivBadge = ivBadge;
    this.iv_root = iv_root;
    this.lottie = lottie;
    this.mediaBadge = mediaBadge;
    this.mediaCompactRow = mediaCompactRow;
    this.mediaImage = mediaImage;
    this.mediaText = mediaText;
    this.mediaVideoRow = mediaVideoRow;
    this.webContainer = webContainer;
    this.webView = webView;
    this.youtubeView = youtubeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent supplies layout params while attachment happens through the
    // explicit addView, so bind receives the layout root.
    View root = inflater.inflate(ResourceIds2.player_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerMediaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Fifteen lookups follow, each setting id before its search so the exception below reports
      // the id that failed; with exoplayer and web_view both absent, only the exoplayer id is
      // named, because it comes third.
      id = ResourceIds.iv_root;
      ConstraintLayout iv_root = ViewBindings.findChildViewById(rootView, id);
      if (iv_root == null) {
        break missingId;
      }

      id = ResourceIds.bottom_text;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = ResourceIds.exoplayer;
      PlayerView exoplayer = ViewBindings.findChildViewById(rootView, id);
      if (exoplayer == null) {
        break missingId;
      }

      id = ResourceIds.guideline_left;
      Guideline guidelineCompactEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCompactEnd == null) {
        break missingId;
      }

      id = ResourceIds.guideline_right;
      Guideline guidelineCompactStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCompactStart == null) {
        break missingId;
      }

      id = ResourceIds.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      // Lookup order differs from field and constructor order (media_compact_row comes before
      // lottie here); the error reports the first missing id in this lookup order, not in
      // declaration order.
      id = ResourceIds.media_compact_row;
      ConstraintLayout mediaCompactRow = ViewBindings.findChildViewById(rootView, id);
      if (mediaCompactRow == null) {
        break missingId;
      }

      id = ResourceIds.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = ResourceIds.media_image;
      ImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = ResourceIds.media_video_row;
      ConstraintLayout mediaVideoRow = ViewBindings.findChildViewById(rootView, id);
      if (mediaVideoRow == null) {
        break missingId;
      }

      id = ResourceIds.media_badge;
      ImageView mediaBadge = ViewBindings.findChildViewById(rootView, id);
      if (mediaBadge == null) {
        break missingId;
      }

      id = ResourceIds.media_text;
      TextView mediaText = ViewBindings.findChildViewById(rootView, id);
      if (mediaText == null) {
        break missingId;
      }

      id = ResourceIds.web_container;
      ConstraintLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      id = ResourceIds.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = ResourceIds.youtube_view;
      YouTubePlayerView youtubeView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeView == null) {
        break missingId;
      }

      // Arguments are positional, and several share a type (ImageView, ConstraintLayout,
      // Guideline, TextView), so a reordering still compiles but binds the wrong views to the
      // fields.
      return new PlayerMediaBinding((ConstraintLayout) rootView, bottomText, exoplayer,
          guidelineCompactEnd, guidelineCompactStart, ivBadge, iv_root, lottie, mediaBadge, mediaCompactRow,
          mediaImage, mediaText, mediaVideoRow, webContainer, webView, youtubeView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
