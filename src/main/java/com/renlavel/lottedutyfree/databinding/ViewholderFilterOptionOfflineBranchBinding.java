/*
 * Wraps an inflated layout with a ConstraintLayout root and one required TextView, branchText. The
 * inflate overloads create the tree and pass its root to bind. bind resolves branchText by id
 * under that root and throws NullPointerException when it is missing, so a binding is only ever
 * made with both views present.
 */
package com.renlavel.lottedutyfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.viewholder_filter_option_offline_branch.
 */
public final class ViewholderFilterOptionOfflineBranchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView branchText;

  private ViewholderFilterOptionOfflineBranchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView branchText) {
    this.rootView = rootView;
    this.branchText = branchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderFilterOptionOfflineBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderFilterOptionOfflineBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_filter_option_offline_branch, parent, false);
    // Inflation passes parent only for layout params and never attaches, so the returned view is
    // the new root; adding it here requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderFilterOptionOfflineBranchBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.branchText;
      TextView branchText = ViewBindings.findChildViewById(rootView, id);
      if (branchText == null) {
        break missingId;
      }

      return new ViewholderFilterOptionOfflineBranchBinding((ConstraintLayout) rootView, branchText);
    }
    // The resource name of the missing id, branchText's being the only candidate, goes into the
    // exception text to show which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
