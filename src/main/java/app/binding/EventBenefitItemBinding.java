/*
 * Binds one benefit item layout: a ConstraintLayout root with date, sub and title TextViews, an
 * ImageView, and three ConstraintLayout children. bind resolves the seven children in alphabetical
 * field order and throws NullPointerException naming the resource of the first one missing. Both
 * inflate overloads go through bind, so every instance they return holds all seven views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of R.layout.event_benefit_item.
 */
public final class EventBenefitItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView benefitDate;

  @NonNull
  public final ImageView benefitImg;

  @NonNull
  public final TextView benefitSub;

  @NonNull
  public final TextView benefitTitle;

  /**
   * downloadBtn and moreBtn are typed as ConstraintLayout, so their ids must belong to
   * ConstraintLayouts in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout downloadBtn;

  @NonNull
  public final ConstraintLayout moreBtn;

  /**
   * Found below the root by findChildViewById, which never matches the root itself, so this is
   * always a different view from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parentContainer;

  private EventBenefitItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView benefitDate, @NonNull ImageView benefitImg, @NonNull TextView benefitSub, @NonNull TextView benefitTitle, @NonNull ConstraintLayout downloadBtn, @NonNull ConstraintLayout moreBtn, @NonNull ConstraintLayout parentContainer) {
    this.rootView = rootView;
    this.benefitDate = benefitDate;
    this.benefitImg = benefitImg;
    this.benefitSub = benefitSub;
    this.benefitTitle = benefitTitle;
    this.downloadBtn = downloadBtn;
    this.moreBtn = moreBtn;
    this.parentContainer = parentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventBenefitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventBenefitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the item's own root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.event_benefit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventBenefitItemBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.benefitDate;
      TextView benefitDate = ViewBindings.findChildViewById(rootView, id);
      if (benefitDate == null) {
        break missingId;
      }

      id = R.id.benefitImg;
      ImageView benefitImg = ViewBindings.findChildViewById(rootView, id);
      if (benefitImg == null) {
        break missingId;
      }

      id = R.id.benefitSub;
      TextView benefitSub = ViewBindings.findChildViewById(rootView, id);
      if (benefitSub == null) {
        break missingId;
      }

      id = R.id.benefitTitle;
      TextView benefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitle == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      ConstraintLayout downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      ConstraintLayout moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      // Last lookup. Because of this order, a layout missing both moreBtn and parentContainer
      // reports moreBtn.
      id = R.id.parentContainer;
      ConstraintLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      // The cast requires rootView to be the item's ConstraintLayout root; another type throws
      // ClassCastException.
      return new EventBenefitItemBinding((ConstraintLayout) rootView, benefitDate, benefitImg, benefitSub, benefitTitle, downloadBtn, moreBtn, parentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
