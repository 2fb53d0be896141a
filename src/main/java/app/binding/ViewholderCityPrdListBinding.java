/*
 * Binds a product row layout whose FrameLayout root holds twelve child views: two FrameLayout
 * containers, two image views and eight text views, named in pairs with L and R suffixes.
 * Inflation always ends in bind, which resolves the twelve ids in one fixed alphabetical order and
 * either returns a binding with every field set or throws for the first id it cannot find.
 */
package app.binding;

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
import app.R;

/**
 * Holds the views of R.layout.viewholder_city_prd_list that CityProductAdapter, CityProductViewHolder reads.
 */
public final class ViewholderCityPrdListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView contentL;

  @NonNull
  public final TextView contentR;

  @NonNull
  public final TextView dollarPriceL;

  @NonNull
  public final TextView dollarPriceR;

  @NonNull
  public final ImageView imageViewL;

  @NonNull
  public final ImageView imageViewR;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final TextView localPriceL;

  @NonNull
  public final TextView localPriceR;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final TextView titleL;

  @NonNull
  public final TextView titleR;

  /**
   * Thirteen arguments, most of them same-typed TextView or ImageView pairs, follow alphabetical
   * id order; swapping two same-typed arguments would compile and silently cross the bound views,
   * so keep this order in step with the call at the end of bind.
   */
  private ViewholderCityPrdListBinding(@NonNull FrameLayout rootView, @NonNull TextView contentL, @NonNull TextView contentR, @NonNull TextView dollarPriceL, @NonNull TextView dollarPriceR, @NonNull ImageView imageViewL, @NonNull ImageView imageViewR, @NonNull FrameLayout leftContainer, @NonNull TextView localPriceL, @NonNull TextView localPriceR, @NonNull FrameLayout rightContainer, @NonNull TextView titleL, @NonNull TextView titleR) {
    this.rootView = rootView;
    this.contentL = contentL;
    this.contentR = contentR;
    this.dollarPriceL = dollarPriceL;
    this.dollarPriceR = dollarPriceR;
    this.imageViewL = imageViewL;
    this.imageViewR = imageViewR;
    this.leftContainer = leftContainer;
    this.localPriceL = localPriceL;
    this.localPriceR = localPriceR;
    this.rightContainer = rightContainer;
    this.titleL = titleL;
    this.titleR = titleR;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCityPrdListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCityPrdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root joins it through addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_city_prd_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCityPrdListBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // Lookups run alphabetically by id name, so the error names the alphabetically first absent
    // view: a layout missing both titleR and contentL reports contentL.
    missingId: {
      id = R.id.contentL;
      TextView contentL = ViewBindings.findChildViewById(rootView, id);
      if (contentL == null) {
        break missingId;
      }

      id = R.id.contentR;
      TextView contentR = ViewBindings.findChildViewById(rootView, id);
      if (contentR == null) {
        break missingId;
      }

      id = R.id.dollarPriceL;
      TextView dollarPriceL = ViewBindings.findChildViewById(rootView, id);
      if (dollarPriceL == null) {
        break missingId;
      }

      id = R.id.dollarPriceR;
      TextView dollarPriceR = ViewBindings.findChildViewById(rootView, id);
      if (dollarPriceR == null) {
        break missingId;
      }

      id = R.id.imageViewL;
      ImageView imageViewL = ViewBindings.findChildViewById(rootView, id);
      if (imageViewL == null) {
        break missingId;
      }

      id = R.id.imageViewR;
      ImageView imageViewR = ViewBindings.findChildViewById(rootView, id);
      if (imageViewR == null) {
        break missingId;
      }

      id = R.id.leftContainer;
      // Containers are typed FrameLayout in this lookup, so a container declared as another class
      // in the layout throws ClassCastException here rather than taking the missing-id path.
      FrameLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.localPriceL;
      TextView localPriceL = ViewBindings.findChildViewById(rootView, id);
      if (localPriceL == null) {
        break missingId;
      }

      id = R.id.localPriceR;
      TextView localPriceR = ViewBindings.findChildViewById(rootView, id);
      if (localPriceR == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.titleL;
      TextView titleL = ViewBindings.findChildViewById(rootView, id);
      if (titleL == null) {
        break missingId;
      }

      id = R.id.titleR;
      TextView titleR = ViewBindings.findChildViewById(rootView, id);
      if (titleR == null) {
        break missingId;
      }

      // Only when all twelve lookups succeed is the root cast to FrameLayout; a different root
      // class throws ClassCastException at this point.
      return new ViewholderCityPrdListBinding((FrameLayout) rootView, contentL, contentR, dollarPriceL, dollarPriceR, imageViewL, imageViewR, leftContainer, localPriceL, localPriceR, rightContainer, titleL, titleR);
    }
    // getResourceName gives the id's full resource name, so the message carries the package and
    // the entry name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
