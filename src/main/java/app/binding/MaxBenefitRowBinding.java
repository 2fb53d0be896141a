/*
 * Inflates or wraps R.layout.prd_max_benefit_row, whose LinearLayout root must contain four
 * TextViews for title, price, local price and offer. inflate leads to bind, which fills the final
 * fields or throws a NullPointerException naming the first missing id. Resource ids come from
 * app.res.R.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.R;

/**
 * Holds the views of R.layout.prd max benefit row, the maximum-benefit price row of the product detail list.
 */
public final class MaxBenefitRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView maxBenefitTitle;

  @NonNull
  public final TextView maxBenefitPrice;

  @NonNull
  public final TextView maxBenefitLocalPrice;

  @NonNull
  public final TextView maxBenefitOffer;

  private MaxBenefitRowBinding(@NonNull LinearLayout rootView, @NonNull TextView maxBenefitTitle, @NonNull TextView maxBenefitPrice, @NonNull TextView maxBenefitLocalPrice, @NonNull TextView maxBenefitOffer) {
    this.rootView = rootView;
    this.maxBenefitTitle = maxBenefitTitle;
    this.maxBenefitPrice = maxBenefitPrice;
    this.maxBenefitLocalPrice = maxBenefitLocalPrice;
    this.maxBenefitOffer = maxBenefitOffer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxBenefitRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxBenefitRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached, with parent used only for layout params, keeps the row root as bind's
    // input. addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.prd_max_benefit_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxBenefitRowBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups fixes the reported id. With title and price present but
      // maxBenefitLocalPrice absent, the message names maxBenefitLocalPrice and maxBenefitOffer is
      // not searched.
      id = R.id.maxBenefitTitle;
      // Each typed local casts the generic result to TextView, so a view of another class with
      // this id throws ClassCastException instead of reaching the break.
      TextView maxBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (maxBenefitTitle == null) {
        break missingId;
      }

      id = R.id.maxBenefitPrice;
      TextView maxBenefitPrice = ViewBindings.findChildViewById(rootView, id);
      if (maxBenefitPrice == null) {
        break missingId;
      }

      id = R.id.maxBenefitLocalPrice;
      TextView maxBenefitLocalPrice = ViewBindings.findChildViewById(rootView, id);
      if (maxBenefitLocalPrice == null) {
        break missingId;
      }

      id = R.id.maxBenefitOffer;
      TextView maxBenefitOffer = ViewBindings.findChildViewById(rootView, id);
      if (maxBenefitOffer == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the row's root is another layout
      // class.
      return new MaxBenefitRowBinding((LinearLayout) rootView, maxBenefitTitle, maxBenefitPrice, maxBenefitLocalPrice, maxBenefitOffer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
