/*
 * Wraps the photo_page layout, whose root is a ConstraintLayout, in an object holding its cover
 * and thumbnail images, a divider, a toolbar and a PhotoView. inflate creates the tree from
 * ResourceIds2.photo_page and passes its root to bind. bind collects five descendants by id and
 * reuses the root itself as contentLayout, so contentLayout and getRoot return the same instance.
 * Any id that cannot be found ends bind with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class PhotoPageBinding implements ViewBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  private final ConstraintLayout rootLayout;

  private PhotoPageBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView coverImage,
      @NonNull ConstraintLayout contentLayout, @NonNull View dividerView,
      @NonNull ImageView thumbImage, @NonNull RelativeLayout toolbarLayout,
      @NonNull PhotoView photoView) {
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.thumbImage = thumbImage;
    this.toolbarLayout = toolbarLayout;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PhotoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; the view comes back unattached, so it is added
    // on the next lines at most once.
    View root = inflater.inflate(ResourceIds2.photo_page, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoPageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = ResourceIds.photo_cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // contentLayout is the root, not a child: findChildViewById only looks below rootView, so
      // the root is taken by a direct cast and no id is checked for it. A root of another type
      // throws ClassCastException at this step, after the cover image has been found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.photo_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResourceIds.photo_thumb_image;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = ResourceIds.photo_toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = ResourceIds.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The same root reference is passed twice, once as rootLayout and once as contentLayout.
      return new PhotoPageBinding((ConstraintLayout) rootView, coverImage, contentLayout,
          dividerView, thumbImage, toolbarLayout, photoView);
    }
    // Reached only through a break. For example, a missing thumbnail leaves id at
    // photo_thumb_image, and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
