/*
 * Gives typed access to an offer coupon item under a ConstraintLayout root. It covers nested
 * layouts, a download control with its completed view, and several text fields for the event and
 * its value. inflate builds the tree from its layout and passes the root to bind, which resolves
 * eleven ids in field order. The first id that finds no view stops the walk and is named in a
 * NullPointerException, so a returned binding never holds a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of R.layout.viewholder_offer_coupon_item.
 */
public final class ViewholderOfferCouponItemBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the passed root to it; getRoot returns this same
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final TextView cyvoZaInformation;

  /**
   * If the view under R.id.dividerView is not a ConstraintLayout, the assignment in bind throws
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout dividerView;

  @NonNull
  public final ConstraintLayout downloadBtn;

  /**
   * downloadComplete is only a View, so any widget class under its id binds.
   */
  @NonNull
  public final View downloadComplete;

  @NonNull
  public final TextView eventExplanation;

  @NonNull
  public final TextView eventSeason;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  private ViewholderOfferCouponItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bodyLayout, @NonNull TextView cyvoZaInformation, @NonNull ConstraintLayout dividerView, @NonNull ConstraintLayout downloadBtn, @NonNull View downloadComplete, @NonNull TextView eventExplanation, @NonNull TextView eventSeason, @NonNull TextView eventTitle, @NonNull ConstraintLayout innerLayout, @NonNull TextView labelText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.cyvoZaInformation = cyvoZaInformation;
    this.dividerView = dividerView;
    this.downloadBtn = downloadBtn;
    this.downloadComplete = downloadComplete;
    this.eventExplanation = eventExplanation;
    this.eventSeason = eventSeason;
    this.eventTitle = eventTitle;
    this.innerLayout = innerLayout;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOfferCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are built for the root and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOfferCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_offer_coupon_item, parent, false);
    // parent must be non-null when attaching; the inflate call above returned the root itself
    // because it was told not to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOfferCouponItemBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The walk runs bodyLayout, cyvoZaInformation, dividerView, downloadBtn, downloadComplete,
      // eventExplanation, eventSeason, eventTitle, innerLayout, labelText, valueText. For example,
      // with eventSeason and valueText both missing, the message names eventSeason.
      id = R.id.bodyLayout;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.cyvoZaInformation;
      TextView cyvoZaInformation = ViewBindings.findChildViewById(rootView, id);
      if (cyvoZaInformation == null) {
        break missingId;
      }

      id = R.id.dividerView;
      ConstraintLayout dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      ConstraintLayout downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.downloadComplete;
      View downloadComplete = ViewBindings.findChildViewById(rootView, id);
      if (downloadComplete == null) {
        break missingId;
      }

      id = R.id.eventExplanation;
      TextView eventExplanation = ViewBindings.findChildViewById(rootView, id);
      if (eventExplanation == null) {
        break missingId;
      }

      id = R.id.eventSeason;
      TextView eventSeason = ViewBindings.findChildViewById(rootView, id);
      if (eventSeason == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.innerLayout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed root is not a ConstraintLayout.
      return new ViewholderOfferCouponItemBinding((ConstraintLayout) rootView, bodyLayout, cyvoZaInformation, dividerView, downloadBtn, downloadComplete, eventExplanation, eventSeason, eventTitle, innerLayout, labelText, valueText);
    }
    // Turns the id left by the last assignment before the break into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
