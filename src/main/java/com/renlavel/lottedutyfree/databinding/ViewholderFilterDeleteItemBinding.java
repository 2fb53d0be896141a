/*
 * Wraps an inflated layout with a ConstraintLayout root and one required TextView, infoHtml. The
 * inflate overloads build the view tree and hand its root to bind. bind looks the child up by id
 * and throws if it is absent, so a returned binding always holds both views.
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
 * Holds the views of R.layout.viewholder_filter_delete_item.
 */
public final class ViewholderFilterDeleteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView infoHtml;

  private ViewholderFilterDeleteItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView infoHtml) {
    this.rootView = rootView;
    this.infoHtml = infoHtml;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderFilterDeleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderFilterDeleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_filter_delete_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    // The one-argument overload passes null with false, so it never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderFilterDeleteItemBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.infoHtml;
      TextView infoHtml = ViewBindings.findChildViewById(rootView, id);
      if (infoHtml == null) {
        break missingId;
      }

      return new ViewholderFilterDeleteItemBinding((ConstraintLayout) rootView, infoHtml);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // which view was missing, here the id of infoHtml.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
