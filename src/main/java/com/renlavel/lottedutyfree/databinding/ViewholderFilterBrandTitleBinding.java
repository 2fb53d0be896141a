/*
 * Binds the viewholder_filter_brand_title layout to the TextViews brandTitle, htmlText, message
 * and title. inflate creates the tree and calls bind, which looks them up in that order and builds
 * the binding only when every one is present. Otherwise the first missing view is named in a
 * NullPointerException.
 */
package com.renlavel.lottedutyfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.viewholder_filter_brand_title.
 */
public final class ViewholderFilterBrandTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brandTitle;

  @NonNull
  public final TextView htmlText;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private ViewholderFilterBrandTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView brandTitle, @NonNull TextView htmlText, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.brandTitle = brandTitle;
    this.htmlText = htmlText;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderFilterBrandTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderFilterBrandTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation without receiving the root; the addView
    // below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_filter_brand_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderFilterBrandTitleBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.brandTitle;
      TextView brandTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandTitle == null) {
        break missingId;
      }

      id = R.id.htmlText;
      TextView htmlText = ViewBindings.findChildViewById(rootView, id);
      if (htmlText == null) {
        break missingId;
      }

      // Order matters only for the error: with both message and title missing, the break here
      // reports message.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The public fields keep the found views for the binding's lifetime; the root is cast, not
      // searched for, so it must itself be a ConstraintLayout.
      return new ViewholderFilterBrandTitleBinding((ConstraintLayout) rootView, brandTitle, htmlText, message, title);
    }
    // Example: a layout missing only title passes the first three checks, leaves id at R.id.title,
    // and the thrown message names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
