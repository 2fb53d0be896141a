/*
 * Exposes the price filter's views: the minimum and maximum inputs with their labels, boxes and
 * containers, the PriceRangeBar with its container, and the apply button with its text. inflate
 * creates the layout and bind resolves the thirteen children in the listed order. A binding is
 * returned only when every child is present; otherwise the first absent id is named in a
 * NullPointerException. Fields are final and set only by the private constructor, so a binding
 * never changes which views it points to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.search.result.filter.rangeseekbar.lib.PriceRangeBar;

import app.R;

/**
 * Holds the views of R.layout.price_filter.
 */
public final class PriceFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * applyBtn and its container are ConstraintLayouts, not buttons; bind needs these ids to resolve
   * to that type, or ClassCastException is thrown.
   */
  @NonNull
  public final ConstraintLayout applyBtn;

  @NonNull
  public final ConstraintLayout clApplyBtnContainer;

  @NonNull
  public final TextView maxPre;

  /**
   * minPrice and maxPrice are EditText fields, so the layout must use EditText or a subclass for
   * them.
   */
  @NonNull
  public final EditText maxPrice;

  @NonNull
  public final ConstraintLayout maxPriceBox;

  @NonNull
  public final ConstraintLayout maxView;

  @NonNull
  public final TextView minPre;

  @NonNull
  public final EditText minPrice;

  @NonNull
  public final ConstraintLayout minPriceBox;

  @NonNull
  public final ConstraintLayout minView;

  /**
   * PriceRangeBar is a custom view; a view with this id of any other type fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final PriceRangeBar priceRangeBar;

  @NonNull
  public final ConstraintLayout rangeSeekBarView;

  @NonNull
  public final TextView tvApply;

  private PriceFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout applyBtn, @NonNull ConstraintLayout clApplyBtnContainer, @NonNull TextView maxPre, @NonNull EditText maxPrice, @NonNull ConstraintLayout maxPriceBox, @NonNull ConstraintLayout maxView, @NonNull TextView minPre, @NonNull EditText minPrice, @NonNull ConstraintLayout minPriceBox, @NonNull ConstraintLayout minView, @NonNull PriceRangeBar priceRangeBar, @NonNull ConstraintLayout rangeSeekBarView, @NonNull TextView tvApply) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.clApplyBtnContainer = clApplyBtnContainer;
    this.maxPre = maxPre;
    this.maxPrice = maxPrice;
    this.maxPriceBox = maxPriceBox;
    this.maxView = maxView;
    this.minPre = minPre;
    this.minPrice = minPrice;
    this.minPriceBox = minPriceBox;
    this.minView = minView;
    this.priceRangeBar = priceRangeBar;
    this.rangeSeekBarView = rangeSeekBarView;
    this.tvApply = tvApply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No container: the root is returned detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not done by the inflater; a given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.price_filter, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceFilterBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go apply button first, then the max group, then the min group, then the range bar
      // and tvApply; if minPrice and tvApply are both missing, minPrice is reported.
      id = R.id.applyBtn;
      ConstraintLayout applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.clApplyBtnContainer;
      ConstraintLayout clApplyBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (clApplyBtnContainer == null) {
        break missingId;
      }

      // The max fields are resolved before the min fields, so with only minPre missing, all six
      // apply and max lookups succeed first.
      id = R.id.maxPre;
      TextView maxPre = ViewBindings.findChildViewById(rootView, id);
      if (maxPre == null) {
        break missingId;
      }

      id = R.id.maxPrice;
      EditText maxPrice = ViewBindings.findChildViewById(rootView, id);
      if (maxPrice == null) {
        break missingId;
      }

      id = R.id.maxPriceBox;
      ConstraintLayout maxPriceBox = ViewBindings.findChildViewById(rootView, id);
      if (maxPriceBox == null) {
        break missingId;
      }

      id = R.id.maxView;
      ConstraintLayout maxView = ViewBindings.findChildViewById(rootView, id);
      if (maxView == null) {
        break missingId;
      }

      id = R.id.minPre;
      TextView minPre = ViewBindings.findChildViewById(rootView, id);
      if (minPre == null) {
        break missingId;
      }

      id = R.id.minPrice;
      EditText minPrice = ViewBindings.findChildViewById(rootView, id);
      if (minPrice == null) {
        break missingId;
      }

      id = R.id.minPriceBox;
      ConstraintLayout minPriceBox = ViewBindings.findChildViewById(rootView, id);
      if (minPriceBox == null) {
        break missingId;
      }

      id = R.id.minView;
      ConstraintLayout minView = ViewBindings.findChildViewById(rootView, id);
      if (minView == null) {
        break missingId;
      }

      id = R.id.priceRangeBar;
      PriceRangeBar priceRangeBar = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeBar == null) {
        break missingId;
      }

      id = R.id.rangeSeekBarView;
      ConstraintLayout rangeSeekBarView = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBarView == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      // Arguments must stay in constructor order; several share the ConstraintLayout type, so a
      // swap would compile and bind the wrong containers.
      return new PriceFilterBinding((ConstraintLayout) rootView, applyBtn, clApplyBtnContainer, maxPre, maxPrice, maxPriceBox, maxView, minPre, minPrice, minPriceBox, minView, priceRangeBar, rangeSeekBarView, tvApply);
    }
    // Only a break reaches here, with id holding the failed lookup, whose resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
