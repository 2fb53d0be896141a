/*
 * Gives the welcome banner holders typed access to five views of one banner layout. The inflate
 * overloads inflate the layout without attaching it, add the root to the parent only on request
 * and pass it to bind. bind checks actionText, imageView, sub, subContainer and titleText, in that
 * order. It throws a NullPointerException with the resource name of the first view it can't find.
 * A binding is built only when all five exist, so no public field is null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.viewholder_welcome_banner_list that WelcomeBannerAdapter, WelcomeBannerItemHolder reads.
 */
public final class ViewholderWelcomeBannerListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView sub;

  @NonNull
  public final FrameLayout subContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, after all five lookups have succeeded.
   */
  private ViewholderWelcomeBannerListBinding(@NonNull FrameLayout rootView, @NonNull TextView actionText, @NonNull ImageView imageView, @NonNull TextView sub, @NonNull FrameLayout subContainer, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.imageView = imageView;
    this.sub = sub;
    this.subContainer = subContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderWelcomeBannerListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderWelcomeBannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind gets the banner root itself; attachToParent true with a
    // null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.viewholder_welcome_banner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderWelcomeBannerListBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first miss with id left at that view. If sub and titleText are both
    // gone, the error names sub, which comes first.
    missingId: {
      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.sub;
      TextView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.subContainer;
      FrameLayout subContainer = ViewBindings.findChildViewById(rootView, id);
      if (subContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a FrameLayout itself, or this cast throws a ClassCastException.
      return new ViewholderWelcomeBannerListBinding((FrameLayout) rootView, actionText, imageView, sub, subContainer, titleText);
    }
    // The id is turned into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
