/*
 * Binds an inflated avatar list item to typed references for its nine required child views and to
 * the root, cast to ConstraintLayout. bind walks the tree once and looks up each ID in a fixed
 * order. It either builds an immutable holder or throws, naming the first ID it could not find.
 * inflate creates the layout from ResourceIds2.itemAvatar, optionally attaches it to a parent and
 * then delegates to bind, so both entry points share one validation path. getRoot hands back that
 * same root for callers that add it to a hierarchy.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.res.ResourceIds;
import app.res.ResourceIds2;

/**
 * Every field is final and set once by the private constructor, so a binding is a fixed snapshot
 * of the views found when bind ran.
 */
public final class ItemAvatarBinding implements ViewBinding {
  /**
   * Backing field for getRoot; it holds the same object as containerLayout, because bind passes
   * the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * The guideline IDs are the shared ResourceIds.guidelineStart and guidelineEnd constants, the
   * same ones ItemOrderBinding looks up.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView captionText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout containerLayout,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineEnd,
      @NonNull ShapeableImageView avatarImage, @NonNull ImageView badgeImage,
      @NonNull ConstraintLayout statusLayout, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView descriptionText, @NonNull TextView captionText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.statusLayout = statusLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.captionText = captionText;
  }

  @NonNull
  public static ItemAvatarBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException rather than with the missing-ID message.
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;
    // Holds the ID most recently tried; when a lookup fails, the break leaves it at the failing ID
    // so the code after the block can name it.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so falling out of
    // the block always means a required view was absent.
    missingId: {
      id = ResourceIds.guidelineStart;
      // findChildViewById searches below the root, never the root itself, and returns null when no
      // descendant has the ID.
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = ResourceIds.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = ResourceIds.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ResourceIds.avatarBadgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ResourceIds.avatarStatusLayout;
      ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = ResourceIds.avatarTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.avatarSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.avatarDescriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ResourceIds.avatarCaptionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // rootView and containerLayout receive the same object.
      return new ItemAvatarBinding(containerLayout, containerLayout, guidelineStart, guidelineEnd,
          avatarImage, badgeImage, statusLayout, titleText, subtitleText, descriptionText, captionText);
    }
    // getResourceName turns the stored integer ID into the resource's full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, so callers that want to catch a lookup
    // failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so it returns the layout's own
    // root, which bind needs, instead of the parent; parent still supplies the layout parameters.
    View root = inflater.inflate(ResourceIds2.itemAvatar, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so the view is already in parent when bind validates it.
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root captured in bind, the same instance as containerLayout.
    return rootView;
  }
}
