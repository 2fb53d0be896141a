/*
 * Exposes the image_banner views used by the banner adapter and holder: a FrameLayout root, an
 * inner FrameLayout container and the ImageView showing the banner. Views are resolved once in
 * bind, so callers read fields instead of searching the tree again. bind checks the container
 * before the image and throws on the first one it cannot find.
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
import app.R;

/**
 * Holds the views of R.layout.image_banner that BannerAdapter, BannerViewHolder reads.
 */
public final class ImageBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clImageBannerContainer;

  @NonNull
  public final ImageView imageBanner;

  /**
   * Private: instances come only from bind, which guarantees that none of the three views is null.
   */
  private ImageBannerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout clImageBannerContainer, @NonNull ImageView imageBanner) {
    this.rootView = rootView;
    this.clImageBannerContainer = clImageBannerContainer;
    this.imageBanner = imageBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the parent, if any, only supplies layout params; the root stays
    // unattached until the addView below.
    View root = inflater.inflate(R.layout.image_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageBannerBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The container is checked first; if both children are missing, the exception names
      // clImageBannerContainer.
      id = R.id.clImageBannerContainer;
      FrameLayout clImageBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (clImageBannerContainer == null) {
        break missingId;
      }

      id = R.id.imageBanner;
      ImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      return new ImageBannerBinding((FrameLayout) rootView, clImageBannerContainer, imageBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
