/*
 * Holds typed references to a profile card layout: avatar and badge images, two guidelines, an
 * inner info layout and three text views. inflate creates the layout without attaching it, adds it
 * to the parent if asked, and calls bind. bind casts the root, then finds the seven children by id
 * in order and reports the first absent one through a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class ProfileCardBinding4 implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final ShapeableImageView avatarImage;

  public final ImageView badgeImage;

  /**
   * Not a separate child: bind sets it to the root view itself, so it and getRoot return the same
   * layout.
   */
  public final ConstraintLayout cardLayout;

  public final Guideline guideEnd;

  public final Guideline guideStart;

  public final ConstraintLayout infoLayout;

  public final TextView nameText;

  public final TextView subtitleText;

  public final TextView titleText;

  private ProfileCardBinding4(ConstraintLayout rootLayout, ConstraintLayout cardLayout,
      Guideline guideStart, Guideline guideEnd, ShapeableImageView avatarImage,
      ImageView badgeImage, ConstraintLayout infoLayout, TextView nameText, TextView titleText,
      TextView subtitleText) {
    this.rootLayout = rootLayout;
    this.cardLayout = cardLayout;
    this.guideStart = guideStart;
    this.guideEnd = guideEnd;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ProfileCardBinding4 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is passed as false so inflate returns the layout root. root may be null only
    // when attachToRoot is false, because addView is called on it otherwise.
    View view = inflater.inflate(ResourceIds2.profile_card, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  public static ProfileCardBinding4 bind(View rootView) {
    // Tracks the id under lookup; the code after the labelled block uses it to name the missing
    // view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException even
      // when every child is present.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

      id = ResourceIds.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = ResourceIds.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = ResourceIds.avatar_image;
      // A view with this id that is not a ShapeableImageView fails with ClassCastException here
      // instead of reaching the null check.
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ResourceIds.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ResourceIds.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ResourceIds.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.card_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.card_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ProfileCardBinding4((ConstraintLayout) rootView, cardLayout, guideStart, guideEnd,
          avatarImage, badgeImage, infoLayout, nameText, titleText, subtitleText);
    }
    // For example, with avatar_image missing and the rest present, id stays at avatar_image and
    // the message names it. badge_image and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
