/*
 * Binds the guided_card layout into fourteen typed child references plus the ConstraintLayout
 * root. inflate builds the tree without attaching it during inflation, optionally adds it to
 * parent afterwards, and delegates to bind. bind resolves each child by id in declaration order
 * and builds the object only when all of them are present. The first missing child ends the search
 * and is reported by resource name in a NullPointerException. The binding only holds references
 * and keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class GuidedCardBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final TextView titleLabel;

  public final TextView subtitleLabel;

  public final TextView priceLabel;

  /**
   * Guidelines are layout-only helpers, but they are still required here, so removing one from the
   * XML makes bind throw.
   */
  public final Guideline startGuide;

  public final Guideline endGuide;

  public final View divider;

  public final ImageView thumbnail;

  public final RelativeLayout badgeLayout;

  public final CardView cardView;

  public final ImageView iconImage;

  /**
   * Bound from the card_caption_text id, not caption_text, which ImagePairBinding uses for its own
   * captionText.
   */
  public final TextView captionText;

  public final TextView detailText;

  public final RelativeLayout footerLayout;

  public final TextView footerText;

  /**
   * Private so that only bind, after its null checks, can create instances.
   */
  private GuidedCardBinding(ConstraintLayout root, TextView titleLabel, TextView subtitleLabel,
      TextView priceLabel, Guideline startGuide, Guideline endGuide, View divider,
      ImageView thumbnail, RelativeLayout badgeLayout, CardView cardView, ImageView iconImage,
      TextView captionText, TextView detailText, RelativeLayout footerLayout,
      TextView footerText) {
    this.root = root;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.priceLabel = priceLabel;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.divider = divider;
    this.thumbnail = thumbnail;
    this.badgeLayout = badgeLayout;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.captionText = captionText;
    this.detailText = detailText;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static GuidedCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is used only to build layout params; attaching happens in the next lines, so the
    // layout's own root, not parent, reaches bind.
    View root = inflater.inflate(ResourceIds2.guided_card, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GuidedCardBinding bind(View rootView) {
    // Holds the id currently being looked up so that the failure path knows which view was absent.
    int id;
    missingId: {
      id = ResourceIds.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = ResourceIds.subtitle_label;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = ResourceIds.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      // Example: if every view up to price_label is found but start_guide is not, the block is
      // left with id equal to start_guide, and that resource's name goes into the message.
      id = ResourceIds.start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = ResourceIds.end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ResourceIds.badge_layout;
      RelativeLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = ResourceIds.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.card_caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ResourceIds.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ResourceIds.footer_layout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast only here, after all fourteen lookups have succeeded, so a wrongly typed
      // root surfaces as ClassCastException rather than a missing-id error.
      return new GuidedCardBinding((ConstraintLayout) rootView, titleLabel, subtitleLabel,
          priceLabel, startGuide, endGuide, divider, thumbnail, badgeLayout, cardView, iconImage,
          captionText, detailText, footerLayout, footerText);
    }
    // id is the lookup that returned null; getResourceName gives its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
