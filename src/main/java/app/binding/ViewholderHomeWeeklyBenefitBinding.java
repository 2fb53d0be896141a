/*
 * Gives typed access to a weekly-benefit section: a title, two RecyclerViews, an empty-state
 * container and a view at benefitAdapter, all under a FrameLayout root. inflate builds the tree
 * and defers to bind, which resolves the five ids in field order and throws with the first one it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

/**
 * Holds the views of R.layout.viewholder_home_weekly_benefit that WeeklyBenefitSectionHolder reads.
 */
public final class ViewholderHomeWeeklyBenefitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any widget class is accepted under this id.
   */
  @NonNull
  public final View benefitAdapter;

  @NonNull
  public final FrameLayout emptyContainer;

  /**
   * R.id.rvHomeWeekylyBenefit is looked up separately from rvWeekly, and both RecyclerViews must
   * exist in the layout or bind throws.
   */
  @NonNull
  public final RecyclerView rvHomeWeekylyBenefit;

  @NonNull
  public final RecyclerView rvWeekly;

  @NonNull
  public final TextView title;

  private ViewholderHomeWeeklyBenefitBinding(@NonNull FrameLayout rootView, @NonNull View benefitAdapter, @NonNull FrameLayout emptyContainer, @NonNull RecyclerView rvHomeWeekylyBenefit, @NonNull RecyclerView rvWeekly, @NonNull TextView title) {
    this.rootView = rootView;
    this.benefitAdapter = benefitAdapter;
    this.emptyContainer = emptyContainer;
    this.rvHomeWeekylyBenefit = rvHomeWeekylyBenefit;
    this.rvWeekly = rvWeekly;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderHomeWeeklyBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderHomeWeeklyBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_home_weekly_benefit, parent, false);
    // Requires a non-null parent when true; the root was inflated detached, so addView is the only
    // place it gets attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderHomeWeeklyBenefitBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.benefitAdapter;
      View benefitAdapter = ViewBindings.findChildViewById(rootView, id);
      if (benefitAdapter == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.rvHomeWeekylyBenefit;
      RecyclerView rvHomeWeekylyBenefit = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeWeekylyBenefit == null) {
        break missingId;
      }

      // Reached only after benefitAdapter, emptyContainer and rvHomeWeekylyBenefit were all found,
      // so with rvWeekly and title both missing the message names rvWeekly.
      id = R.id.rvWeekly;
      RecyclerView rvWeekly = ViewBindings.findChildViewById(rootView, id);
      if (rvWeekly == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed root is not a FrameLayout, even when all five
      // children exist.
      return new ViewholderHomeWeeklyBenefitBinding((FrameLayout) rootView, benefitAdapter, emptyContainer, rvHomeWeekylyBenefit, rvWeekly, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
