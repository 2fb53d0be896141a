/*
 * Binds brand_item, a ConstraintLayout whose only required child is the initialTitleText label, so
 * callers hold a typed field instead of calling findViewById.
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
 * Holds the views of R.layout.brand_item.
 */
public final class BrandItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView initialTitleText;

  private BrandItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView initialTitleText) {
    this.rootView = rootView;
    this.initialTitleText = initialTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so that the parent, if any, only supplies layout params;
    // addView does the attaching, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.brand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandItemBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.initialTitleText;
      TextView initialTitleText = ViewBindings.findChildViewById(rootView, id);
      if (initialTitleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // the label was found.
      return new BrandItemBinding((ConstraintLayout) rootView, initialTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
