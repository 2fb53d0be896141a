/*
 * Wraps the inflated benefit_list layout under a FrameLayout root, and bind looks up five children
 * in a fixed order. attendBenefit and todayBenefit are both bound by BenefitTodayItemBinding. Each
 * is found by its own include id and bound within that subtree, so the inner ids they share do not
 * collide. The first missing id ends the lookup with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

/**
 * Holds the views of R.layout.benefit_list that ViewHolderBaseBenefitList reads.
 */
public final class BenefitListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from the subtree under R.id.attendBenefit, apart from todayBenefit's views.
   */
  @NonNull
  public final BenefitTodayItemBinding attendBenefit;

  @NonNull
  public final RecyclerView baseBenefitRv;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final BenefitTodayItemBinding todayBenefit;

  private BenefitListBinding(@NonNull FrameLayout rootView, @NonNull BenefitTodayItemBinding attendBenefit, @NonNull RecyclerView baseBenefitRv, @NonNull View bottomSpace, @NonNull LinearLayout indicatorLayout, @NonNull BenefitTodayItemBinding todayBenefit) {
    this.rootView = rootView;
    this.attendBenefit = attendBenefit;
    this.baseBenefitRv = baseBenefitRv;
    this.bottomSpace = bottomSpace;
    this.indicatorLayout = indicatorLayout;
    this.todayBenefit = todayBenefit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below attaches it, so attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.benefit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitListBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.attendBenefit;
      View attendBenefit = ViewBindings.findChildViewById(rootView, id);
      if (attendBenefit == null) {
        break missingId;
      }
      // BenefitTodayItemBinding.bind throws for a missing inner id, so such a failure surfaces
      // before baseBenefitRv is even looked up.
      BenefitTodayItemBinding binding_attendBenefit = BenefitTodayItemBinding.bind(attendBenefit);

      id = R.id.baseBenefitRv;
      RecyclerView baseBenefitRv = ViewBindings.findChildViewById(rootView, id);
      if (baseBenefitRv == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.indicatorLayout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.todayBenefit;
      View todayBenefit = ViewBindings.findChildViewById(rootView, id);
      if (todayBenefit == null) {
        break missingId;
      }
      // Same binding class as attendBenefit, bound separately from its own include root.
      BenefitTodayItemBinding binding_todayBenefit = BenefitTodayItemBinding.bind(todayBenefit);

      // The root must be a FrameLayout or the cast throws.
      return new BenefitListBinding((FrameLayout) rootView, binding_attendBenefit, baseBenefitRv, bottomSpace, indicatorLayout, binding_todayBenefit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
