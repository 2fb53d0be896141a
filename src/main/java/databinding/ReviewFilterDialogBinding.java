/*
 * Binds the review filter dialog's tree. Plain views are looked up directly, while the option
 * section and the five filter rows are included layouts whose roots are passed to their own
 * binding classes' bind. inflate creates the tree and calls bind, which walks the ids in
 * constructor order and throws, naming the first one that is absent. A failure inside a nested
 * bind surfaces as that class's own exception, carrying an id from the nested layout instead of
 * one from this file.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.R;

/**
 * Holds the views of R.layout.review filter dialog, the review filter bottom sheet that ReviewFilterDialog reads.
 */
public final class ReviewFilterDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ConstraintLayout clIvCloseContainer;

  /**
   * Wraps the included option section; its inner views are reached through this binding's fields,
   * not through the dialog binding directly.
   */
  @NonNull
  public final ReviewFilterOptionSectionBinding optionSection;

  /**
   * All five rows use the same binding type, so each has its own item1 to item6. The ids repeat
   * across rows, but each row's bind searches only that row's subtree.
   */
  @NonNull
  public final ReviewFilterRowBinding orderRow;

  @NonNull
  public final ReviewFilterRowBinding pnmRow;

  @NonNull
  public final ReviewFilterRowBinding genderRow;

  @NonNull
  public final ReviewFilterRowBinding ageRow;

  @NonNull
  public final ReviewFilterRowBinding rateRow;

  @NonNull
  public final LinearLayout footerView;

  @NonNull
  public final TextView resultCount;

  @NonNull
  public final ConstraintLayout clBtnResetContainer;

  @NonNull
  public final ConstraintLayout clBtnApplyContainer;

  private ReviewFilterDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentView, @NonNull ConstraintLayout clIvCloseContainer, @NonNull ReviewFilterOptionSectionBinding optionSection, @NonNull ReviewFilterRowBinding orderRow, @NonNull ReviewFilterRowBinding pnmRow, @NonNull ReviewFilterRowBinding genderRow, @NonNull ReviewFilterRowBinding ageRow, @NonNull ReviewFilterRowBinding rateRow, @NonNull LinearLayout footerView, @NonNull TextView resultCount, @NonNull ConstraintLayout clBtnResetContainer, @NonNull ConstraintLayout clBtnApplyContainer) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.clIvCloseContainer = clIvCloseContainer;
    this.optionSection = optionSection;
    this.orderRow = orderRow;
    this.pnmRow = pnmRow;
    this.genderRow = genderRow;
    this.ageRow = ageRow;
    this.rateRow = rateRow;
    this.footerView = footerView;
    this.resultCount = resultCount;
    this.clBtnResetContainer = clBtnResetContainer;
    this.clBtnApplyContainer = clBtnApplyContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater create layout params for the
    // parent's type; addView below attaches only on request.
    View root = inflater.inflate(R.layout.review_filter_dialog, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewFilterDialogBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.clIvCloseContainer;
      ConstraintLayout clIvCloseContainer = ViewBindings.findChildViewById(rootView, id);
      if (clIvCloseContainer == null) {
        break missingId;
      }

      id = R.id.optionSection;
      // Fetched as a plain View because only the included root is needed here; its concrete type
      // is checked by the nested bind's cast.
      View optionSection = ViewBindings.findChildViewById(rootView, id);
      if (optionSection == null) {
        break missingId;
      }
      // A missing view inside the section throws from ReviewFilterOptionSectionBinding.bind and
      // never reaches this method's missingId path.
      ReviewFilterOptionSectionBinding binding_optionSection = ReviewFilterOptionSectionBinding.bind(optionSection);

      id = R.id.orderRow;
      View orderRow = ViewBindings.findChildViewById(rootView, id);
      if (orderRow == null) {
        break missingId;
      }
      ReviewFilterRowBinding binding_orderRow = ReviewFilterRowBinding.bind(orderRow);

      id = R.id.pnmRow;
      View pnmRow = ViewBindings.findChildViewById(rootView, id);
      if (pnmRow == null) {
        break missingId;
      }
      ReviewFilterRowBinding binding_pnmRow = ReviewFilterRowBinding.bind(pnmRow);

      id = R.id.genderRow;
      View genderRow = ViewBindings.findChildViewById(rootView, id);
      if (genderRow == null) {
        break missingId;
      }
      ReviewFilterRowBinding binding_genderRow = ReviewFilterRowBinding.bind(genderRow);

      id = R.id.ageRow;
      View ageRow = ViewBindings.findChildViewById(rootView, id);
      if (ageRow == null) {
        break missingId;
      }
      ReviewFilterRowBinding binding_ageRow = ReviewFilterRowBinding.bind(ageRow);

      id = R.id.rateRow;
      View rateRow = ViewBindings.findChildViewById(rootView, id);
      if (rateRow == null) {
        break missingId;
      }
      // Rows bind in the order order, pnm, gender, age, rate. If pnmRow is absent, orderRow's
      // nested bind has already run when the error naming pnmRow is raised.
      ReviewFilterRowBinding binding_rateRow = ReviewFilterRowBinding.bind(rateRow);

      id = R.id.footerView;
      LinearLayout footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.resultCount;
      TextView resultCount = ViewBindings.findChildViewById(rootView, id);
      if (resultCount == null) {
        break missingId;
      }

      id = R.id.clBtnResetContainer;
      ConstraintLayout clBtnResetContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBtnResetContainer == null) {
        break missingId;
      }

      id = R.id.clBtnApplyContainer;
      ConstraintLayout clBtnApplyContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBtnApplyContainer == null) {
        break missingId;
      }

      // The cast happens only after every lookup and nested bind succeeds, so a non-LinearLayout
      // root yields ClassCastException.
      return new ReviewFilterDialogBinding((LinearLayout) rootView, contentView, clIvCloseContainer, binding_optionSection, binding_orderRow, binding_pnmRow, binding_genderRow, binding_ageRow, binding_rateRow, footerView, resultCount, clBtnResetContainer, clBtnApplyContainer);
    }
    // The message carries the full package:type/entry name of the first id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
