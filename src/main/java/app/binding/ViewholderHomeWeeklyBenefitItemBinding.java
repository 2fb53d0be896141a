/*
 * Gives typed access to one weekly-benefit item: a benefit image, an everyday icon and a title
 * text under a FrameLayout root. Inflation and binding are separate steps, so the public bind can
 * also wrap a tree that was already inflated. bind resolves the three ids in order and throws,
 * naming the first one missing.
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
 * Holds the views of R.layout.viewholder_home_weekly_benefit_item that WeeklyBenefitAdapter, WeeklyBenefitItemHolder reads.
 */
public final class ViewholderHomeWeeklyBenefitItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both image fields are ImageView, so the lookup type alone cannot tell them apart; only the ids
   * R.id.benefitImg and R.id.everydayIcon do.
   */
  @NonNull
  public final ImageView benefitImg;

  @NonNull
  public final ImageView everydayIcon;

  @NonNull
  public final TextView titleView;

  private ViewholderHomeWeeklyBenefitItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView benefitImg, @NonNull ImageView everydayIcon, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.benefitImg = benefitImg;
    this.everydayIcon = everydayIcon;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderHomeWeeklyBenefitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is attached to nothing; whoever holds it must add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderHomeWeeklyBenefitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_home_weekly_benefit_item, parent, false);
    // parent must be non-null here; inflate was passed false so that it returns the root rather
    // than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderHomeWeeklyBenefitItemBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.benefitImg;
      ImageView benefitImg = ViewBindings.findChildViewById(rootView, id);
      if (benefitImg == null) {
        break missingId;
      }

      id = R.id.everydayIcon;
      ImageView everydayIcon = ViewBindings.findChildViewById(rootView, id);
      if (everydayIcon == null) {
        break missingId;
      }

      // Last lookup: if benefitImg and everydayIcon were found but titleView is missing, the
      // exception names titleView after both image lookups already ran.
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ViewholderHomeWeeklyBenefitItemBinding((FrameLayout) rootView, benefitImg, everydayIcon, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
