/*
 * Binds the detail page layout to twenty-three public fields, twenty-two found by id and one,
 * container, being the root itself. inflate creates the tree unattached, optionally adds it to the
 * parent, then calls bind. bind resolves the children in declaration order and stops at the first
 * absent id with a NullPointerException that names it. Callers therefore get either a binding
 * whose every field is non-null or an exception, never a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class PageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View separator;

  /**
   * Not a separate child: bind assigns the root view here, so container and getRoot() are the same
   * object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final TextView reviewCount;

  @NonNull
  public final TextView rating;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final View overlay;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final TextView footerText;

  private PageDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View separator,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout bottomBar,
      @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull ImageView thumbnail, @NonNull TextView price, @NonNull TextView originalPrice,
      @NonNull TextView discount, @NonNull ConstraintLayout priceLayout,
      @NonNull TextView reviewCount, @NonNull TextView rating, @NonNull Guideline startGuide,
      @NonNull Guideline endGuide, @NonNull RelativeLayout actionBar,
      @NonNull ImageView closeButton, @NonNull TextView actionText,
      @NonNull RelativeLayout leftPanel, @NonNull RelativeLayout rightPanel, @NonNull View overlay,
      @NonNull RelativeLayout footer, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.separator = separator;
    this.container = container;
    this.bottomBar = bottomBar;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.thumbnail = thumbnail;
    this.price = price;
    this.originalPrice = originalPrice;
    this.discount = discount;
    this.priceLayout = priceLayout;
    this.reviewCount = reviewCount;
    this.rating = rating;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.actionBar = actionBar;
    this.closeButton = closeButton;
    this.actionText = actionText;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.overlay = overlay;
    this.footer = footer;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only shapes layout params; a true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.pageDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; twenty-two lookups share the single throw after the block,
    // and this variable is how it knows which one failed.
    int id;
    missingId: {
      // separator is checked before the root cast, so a missing separator gives the missing-id
      // error even when the root is not a ConstraintLayout.
      id = ResourceIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root fills the container slot; if it is not a ConstraintLayout, ClassCastException is
      // raised here, before any later lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ResourceIds.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // The icon field reads the detailIcon id, and overlay below reads detailOverlay, so field
      // names and resource ids differ for these two.
      id = ResourceIds.detailIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ResourceIds.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = ResourceIds.originalPrice;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = ResourceIds.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = ResourceIds.priceLayout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = ResourceIds.reviewCount;
      TextView reviewCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewCount == null) {
        break missingId;
      }

      id = ResourceIds.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // startGuide and endGuide are ids that other bindings here also look up; each search stays
      // under this root.
      id = ResourceIds.startGuide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = ResourceIds.endGuide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = ResourceIds.actionBar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = ResourceIds.leftPanel;
      RelativeLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = ResourceIds.rightPanel;
      RelativeLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = ResourceIds.detailOverlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = ResourceIds.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ResourceIds.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast again for the private field; this cannot fail, since the same cast
      // already passed above.
      return new PageDetailBinding((ConstraintLayout) rootView, separator, container, bottomBar,
          icon, title, subtitle, thumbnail, price, originalPrice, discount, priceLayout,
          reviewCount, rating, startGuide, endGuide, actionBar, closeButton, actionText, leftPanel,
          rightPanel, overlay, footer, footerText);
    }
    // Example: a layout holding every view except footerText passes twenty-one checks and reports
    // footerText's resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
