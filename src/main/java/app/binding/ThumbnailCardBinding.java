/*
 * Wraps an already inflated card layout holding a title, a subtitle and three images, and exposes
 * them as typed fields. There is no inflate method, so callers inflate the layout themselves and
 * pass its root to bind. bind checks seven required children in a fixed order and throws naming
 * the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class ThumbnailCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView firstImage;

  /**
   * Kept as a plain View, so any view type carrying the preImageCard ID satisfies bind.
   */
  @NonNull
  public final View preImageCard;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView titleText;

  /**
   * Private; reached only from bind, after all seven references are known to be non-null.
   */
  private ThumbnailCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView firstImage,
      @NonNull View preImageCard, @NonNull ImageView secondImage, @NonNull TextView subtitleText,
      @NonNull ImageView thirdImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstImage = firstImage;
    this.preImageCard = preImageCard;
    this.secondImage = secondImage;
    this.subtitleText = subtitleText;
    this.thirdImage = thirdImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = ResourceIds.preImageCard;
      // preImageCard is checked first, ahead of the content layout, so it is the ID reported when
      // the card has no matching children at all.
      View preImageCard = ViewBindings.findChildViewById(rootView, id);
      if (preImageCard == null) {
        break missingId;
      }

      id = ResourceIds.cardContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.cardFirstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ResourceIds.cardSecondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ResourceIds.cardSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.cardThirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = ResourceIds.cardTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast only here, after the lookups; the cast throws ClassCastException if the
      // card's root is not a ConstraintLayout.
      return new ThumbnailCardBinding((ConstraintLayout) rootView, contentLayout, firstImage,
          preImageCard, secondImage, subtitleText, thirdImage, titleText);
    }
    // getResourceName turns the int ID into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
