/*
 * Binds the payment event list row to eight typed child views under a FrameLayout root. Inflation
 * and outside callers both end in bind, which looks up the ids in declaration order and stops at
 * the first absent one, throwing with its resource name. The private constructor runs only once
 * all eight are found, so every public field is non-null for the life of the binding. A root of
 * any other type fails at the cast in bind.
 */
package com.renlavel.lottedutyfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.viewholder_payment_event_list that EventItemViewHolder, PaymentEventAdapter reads.
 */
public final class ViewholderPaymentEventListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * A ConstraintLayout Group; setting its visibility also sets the visibility of the views it
   * references, so one call here can show or hide several views at once.
   */
  @NonNull
  public final Group bannerDownFlagGroup;

  /**
   * Typed as plain View, so any widget class carrying this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View bannerDownloadComplete;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, after each argument was found, so none of these fields ends up null.
   */
  private ViewholderPaymentEventListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bannerContainer, @NonNull Group bannerDownFlagGroup, @NonNull View bannerDownloadComplete, @NonNull TextView dateText, @NonNull TextView downloadText, @NonNull ImageView imageView, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerDownFlagGroup = bannerDownFlagGroup;
    this.bannerDownloadComplete = bannerDownloadComplete;
    this.dateText = dateText;
    this.downloadText = downloadText;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPaymentEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPaymentEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the row's FrameLayout; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_payment_event_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPaymentEventListBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // Order matters only for the error message: if both dateText and titleText are missing, the
    // exception names dateText because it is looked up first.
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bannerDownFlagGroup;
      Group bannerDownFlagGroup = ViewBindings.findChildViewById(rootView, id);
      if (bannerDownFlagGroup == null) {
        break missingId;
      }

      id = R.id.bannerDownloadComplete;
      View bannerDownloadComplete = ViewBindings.findChildViewById(rootView, id);
      if (bannerDownloadComplete == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.downloadText;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast fixes the layout root as a FrameLayout; changing the root element's type breaks
      // this line.
      return new ViewholderPaymentEventListBinding((FrameLayout) rootView, bannerContainer, bannerDownFlagGroup, bannerDownloadComplete, dateText, downloadText, imageView, subtitleText, titleText);
    }
    // getResourceName returns the package-qualified name, so the message names the layout id that
    // is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
