/*
 * Binds a layout with a ConstraintLayout root and three required children: a nested
 * ConstraintLayout and two TextViews. Inflation goes through bind, which looks up commonContainer,
 * titleText and tvRepresentativeBrand in that order. The first null stops the lookups, and its id
 * is turned into a resource name for the exception message. A complete result goes to the private
 * constructor, which stores the four references unchanged.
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
 * Holds the views of R.layout.viewholder_search_result_related_brand_item.
 */
public final class ViewholderSearchResultRelatedBrandItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, so a view with this id but another class fails at the assignment in
   * bind with ClassCastException rather than returning null.
   */
  @NonNull
  public final ConstraintLayout commonContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvRepresentativeBrand;

  private ViewholderSearchResultRelatedBrandItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout commonContainer, @NonNull TextView titleText, @NonNull TextView tvRepresentativeBrand) {
    this.rootView = rootView;
    this.commonContainer = commonContainer;
    this.titleText = titleText;
    this.tvRepresentativeBrand = tvRepresentativeBrand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSearchResultRelatedBrandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSearchResultRelatedBrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent when one is given, yet nothing is attached until the
    // check below.
    View root = inflater.inflate(R.layout.viewholder_search_result_related_brand_item, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent fails with NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSearchResultRelatedBrandItemBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.commonContainer;
      // The generic lookup result is cast to ConstraintLayout here, which is where a mismatched
      // view class would surface.
      ConstraintLayout commonContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvRepresentativeBrand;
      // tvRepresentativeBrand is looked up last, so a failure here means the two earlier children
      // were found and are then discarded.
      TextView tvRepresentativeBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvRepresentativeBrand == null) {
        break missingId;
      }

      // The root itself must also be a ConstraintLayout, or this cast throws.
      return new ViewholderSearchResultRelatedBrandItemBinding((ConstraintLayout) rootView, commonContainer, titleText, tvRepresentativeBrand);
    }
    // Example: if only titleText is missing, id holds R.id.titleText here, and
    // tvRepresentativeBrand is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
