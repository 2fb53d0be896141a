/*
 * Binds an already inflated profile layout, rooted at a ConstraintLayout, to ten typed child
 * views, two of them ShapeableImageViews. The only way to get an instance is bind, which takes a
 * view the caller has inflated. bind looks up the ten children in a fixed order and throws on the
 * first one not found, so a returned binding has every field set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.res.ResourceIds;

public final class ItemProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Typed as a plain View, so any view class carrying profile_badge satisfies the lookup.
   */
  @NonNull
  public final View badge;

  @NonNull
  public final ConstraintLayout infoPanel;

  @NonNull
  public final TextView nameText;

  /**
   * A Material ShapeableImageView. A plain ImageView carrying profile_thumbnail fails with
   * ClassCastException in bind, not with the missing-id message.
   */
  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View separator;

  /**
   * Same type rule as thumbnail: a view with profile_cover_image must be a ShapeableImageView.
   */
  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView captionText;

  /**
   * Constructor order differs from lookup order. thumbnail and coverImage share a type, as do the
   * TextViews and the plain Views, so positions swapped in bind would compile but bind the wrong
   * views.
   */
  private ItemProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull View badge, @NonNull ConstraintLayout infoPanel, @NonNull TextView nameText,
      @NonNull ShapeableImageView thumbnail, @NonNull TextView subtitleText,
      @NonNull View topDivider, @NonNull View separator, @NonNull ShapeableImageView coverImage,
      @NonNull TextView captionText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badge = badge;
    this.infoPanel = infoPanel;
    this.nameText = nameText;
    this.thumbnail = thumbnail;
    this.subtitleText = subtitleText;
    this.topDivider = topDivider;
    this.separator = separator;
    this.coverImage = coverImage;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Example: if profile_thumbnail is missing, five lookups have succeeded and id still holds
    // profile_thumbnail at the throw. coverImage, subtitleText, separator and captionText are
    // never searched.
    missingId: {
      id = ResourceIds.profile_top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = ResourceIds.profile_info_panel;
      ConstraintLayout infoPanel = ViewBindings.findChildViewById(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }

      id = ResourceIds.profile_name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.profile_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ResourceIds.profile_badge;
      View badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ResourceIds.profile_thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ResourceIds.profile_cover_image;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ResourceIds.profile_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.profile_separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ResourceIds.profile_caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The cast runs only after all ten children were found. A root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new ItemProfileBinding((ConstraintLayout) rootView, avatar, badge, infoPanel, nameText,
          thumbnail, subtitleText, topDivider, separator, coverImage, captionText);
    }
    // Reached only through a break. getResourceName converts id to its package:type/entry form for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
