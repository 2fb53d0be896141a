/*
 * Wraps the benefit_today_item layout under a ConstraintLayout root and exposes six of its
 * children. The same bind serves its own inflate and BenefitListBinding, which passes in each of
 * its two included copies. The view given to bind must therefore be this layout's ConstraintLayout
 * root. Lookups run in field order, and the first missing id throws a NullPointerException naming
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

/**
 * Holds the views of R.layout.benefit_today_item, the today's-benefit card that BenefitListBinding includes.
 */
public final class BenefitTodayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * commonContainer and receiveNowContainer are both ConstraintLayouts nested below the root.
   */
  @NonNull
  public final ConstraintLayout commonContainer;

  @NonNull
  public final ImageView ivBenefitItem;

  @NonNull
  public final ConstraintLayout receiveNowContainer;

  @NonNull
  public final TextView tvReceiveNow;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private BenefitTodayItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout commonContainer, @NonNull ImageView ivBenefitItem, @NonNull ConstraintLayout receiveNowContainer, @NonNull TextView tvReceiveNow, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.commonContainer = commonContainer;
    this.ivBenefitItem = ivBenefitItem;
    this.receiveNowContainer = receiveNowContainer;
    this.tvReceiveNow = tvReceiveNow;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitTodayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitTodayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent only giving layout params; addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.benefit_today_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitTodayItemBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.commonContainer;
      // Searches only below the given root, so when called for one include of BenefitListBinding
      // it cannot pick up the other include's views.
      ConstraintLayout commonContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonContainer == null) {
        break missingId;
      }

      id = R.id.ivBenefitItem;
      ImageView ivBenefitItem = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitItem == null) {
        break missingId;
      }

      id = R.id.receiveNowContainer;
      ConstraintLayout receiveNowContainer = ViewBindings.findChildViewById(rootView, id);
      if (receiveNowContainer == null) {
        break missingId;
      }

      id = R.id.tvReceiveNow;
      TextView tvReceiveNow = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveNow == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // ClassCastException here if the given view is not a ConstraintLayout.
      return new BenefitTodayItemBinding((ConstraintLayout) rootView, commonContainer, ivBenefitItem, receiveNowContainer, tvReceiveNow, tvSubTitle, tvTitle);
    }
    // Reached only via break; id names the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
