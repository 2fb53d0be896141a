/*
 * Binds brand_title so callers get its brand name label and title container as typed fields.
 * Either inflate path builds the tree and passes its root to bind. bind finds both children by id
 * and returns them together, or throws naming the first missing id.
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
 * Holds the views of R.layout.brand_title.
 */
public final class BrandTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brandNameText;

  @NonNull
  public final ConstraintLayout clBrandTitleContainer;

  private BrandTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView brandNameText, @NonNull ConstraintLayout clBrandTitleContainer) {
    this.rootView = rootView;
    this.brandNameText = brandNameText;
    this.clBrandTitleContainer = clBrandTitleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left off here so the parent only shapes layout params; a true attachToParent
    // then calls addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.brand_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandTitleBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // brandNameText is checked before clBrandTitleContainer, so when both are missing the message
    // names brandNameText.
    missingId: {
      id = R.id.brandNameText;
      TextView brandNameText = ViewBindings.findChildViewById(rootView, id);
      if (brandNameText == null) {
        break missingId;
      }

      id = R.id.clBrandTitleContainer;
      ConstraintLayout clBrandTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBrandTitleContainer == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout, after both lookups
      // have succeeded.
      return new BrandTitleBinding((ConstraintLayout) rootView, brandNameText, clBrandTitleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
