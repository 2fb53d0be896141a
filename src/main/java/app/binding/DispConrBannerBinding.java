/*
 * Binds a banner layout: a FrameLayout root with a big-image group and a thumbnail group, plus
 * title and subtitle TextViews. Each group has a main ImageView, a loading ImageView and a
 * FrameLayout placeholder. bind checks all eight children in a fixed order and throws
 * NullPointerException with the resource name of the first one absent. Both inflate overloads
 * inflate without attaching and then call bind. The binding only holds references and adds no
 * behaviour to the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

/**
 * Holds the views of R.layout.disp_conr_banner that DalbeTixViewHolder reads.
 */
public final class DispConrBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bigImage, bigImageLoadingView and bigImagePlaceHolder form one group. The thumbnail fields
   * below form a matching group of the same three types.
   */
  @NonNull
  public final ImageView bigImage;

  @NonNull
  public final ImageView bigImageLoadingView;

  @NonNull
  public final FrameLayout bigImagePlaceHolder;

  @NonNull
  public final TextView bigSubTitle;

  @NonNull
  public final TextView bigTitle;

  @NonNull
  public final ImageView thumbnailLoadingView;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final FrameLayout thumbnailViewPlaceHolder;

  private DispConrBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView bigImage, @NonNull ImageView bigImageLoadingView, @NonNull FrameLayout bigImagePlaceHolder, @NonNull TextView bigSubTitle, @NonNull TextView bigTitle, @NonNull ImageView thumbnailLoadingView, @NonNull ImageView thumbnailView, @NonNull FrameLayout thumbnailViewPlaceHolder) {
    this.rootView = rootView;
    this.bigImage = bigImage;
    this.bigImageLoadingView = bigImageLoadingView;
    this.bigImagePlaceHolder = bigImagePlaceHolder;
    this.bigSubTitle = bigSubTitle;
    this.bigTitle = bigTitle;
    this.thumbnailLoadingView = thumbnailLoadingView;
    this.thumbnailView = thumbnailView;
    this.thumbnailViewPlaceHolder = thumbnailViewPlaceHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispConrBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispConrBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // while still returning the layout root that bind needs.
    View root = inflater.inflate(R.layout.disp_conr_banner, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispConrBannerBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bigImage;
      ImageView bigImage = ViewBindings.findChildViewById(rootView, id);
      if (bigImage == null) {
        break missingId;
      }

      id = R.id.bigImageLoadingView;
      ImageView bigImageLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bigImageLoadingView == null) {
        break missingId;
      }

      // Placeholders are FrameLayouts, not ImageViews. A layout that gives this id to another type
      // fails with ClassCastException at this assignment, not with the missing-view message.
      id = R.id.bigImagePlaceHolder;
      FrameLayout bigImagePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (bigImagePlaceHolder == null) {
        break missingId;
      }

      id = R.id.bigSubTitle;
      TextView bigSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (bigSubTitle == null) {
        break missingId;
      }

      id = R.id.bigTitle;
      TextView bigTitle = ViewBindings.findChildViewById(rootView, id);
      if (bigTitle == null) {
        break missingId;
      }

      // The thumbnail group is checked after both titles, so a layout missing bigTitle and
      // thumbnailView reports bigTitle.
      id = R.id.thumbnailLoadingView;
      ImageView thumbnailLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailLoadingView == null) {
        break missingId;
      }

      id = R.id.thumbnailView;
      ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.thumbnailViewPlaceHolder;
      FrameLayout thumbnailViewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailViewPlaceHolder == null) {
        break missingId;
      }

      // All eight views were found. The cast still requires rootView to be a FrameLayout.
      return new DispConrBannerBinding((FrameLayout) rootView, bigImage, bigImageLoadingView, bigImagePlaceHolder, bigSubTitle, bigTitle, thumbnailLoadingView, thumbnailView, thumbnailViewPlaceHolder);
    }
    // Reached only through a break, with id holding the id that was just looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
