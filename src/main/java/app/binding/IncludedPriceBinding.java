/*
 * Resolves the three views of included_price, a ConstraintLayout root whose minus container, count
 * text and plus container must all exist. Both entry points end in bind: inflate builds the tree
 * from the layout, while a caller holding an already inflated root can pass it straight to bind.
 * bind walks the ids minus, count, plus and throws NullPointerException with the first missing
 * id's resource name, so callers never see a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * The quantity block of an option row: minus button, count and plus button. It is included both
 * in the cart option row (DetailContentBinding.priceBlock) and in the option quantity card
 * (ProfileCardBinding2.includedItem).
 */
public final class IncludedPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clIvCountMinusContainer;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ConstraintLayout clIvCountPlusContainer;

  private IncludedPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIvCountMinusContainer, @NonNull TextView countText,
      @NonNull ConstraintLayout clIvCountPlusContainer) {
    this.rootView = rootView;
    this.clIvCountMinusContainer = clIvCountMinusContainer;
    this.countText = countText;
    this.clIvCountPlusContainer = clIvCountPlusContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root proper layout params
    // yet returns the block root, which bind needs; a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.included_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedPriceBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Minus is looked up first, so if both buttons are gone the message names
      // clIvCountMinusContainer.
      id = R.id.clIvCountMinusContainer;
      ConstraintLayout clIvCountMinusContainer = ViewBindings.findChildViewById(rootView, id);
      if (clIvCountMinusContainer == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.clIvCountPlusContainer;
      ConstraintLayout clIvCountPlusContainer = ViewBindings.findChildViewById(rootView, id);
      if (clIvCountPlusContainer == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new IncludedPriceBinding((ConstraintLayout) rootView, clIvCountMinusContainer,
          countText, clIvCountPlusContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
