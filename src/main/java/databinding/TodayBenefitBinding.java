/*
 * Binds the today benefit layout: three included layouts, each wrapped by its own binding class,
 * plus the clTodayRewards container. inflate builds the tree and calls bind, which finds each
 * included root under the LinearLayout root and passes it to the nested class's bind. bind throws,
 * naming the first missing id. All three included layouts are required at once, so bind fails if
 * any one is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.R;

/**
 * Holds the views of R.layout.today benefit, the today's benefit section of the product detail that TodayBenefitHolder reads.
 */
public final class TodayBenefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the three wrappers is built from its included root, and the views inside are reached
   * through it.
   */
  @NonNull
  public final LayoutTtVipPrcBgShortBinding layoutTtVipPrcBgShort;

  @NonNull
  public final LayoutTtVipPrcBgNarrowBinding layoutTtVipPrcBgNarrow;

  @NonNull
  public final LayoutTtVipPrcBgCrampBinding layoutTtVipPrcBgCramp;

  @NonNull
  public final ConstraintLayout clTodayRewards;

  private TodayBenefitBinding(@NonNull LinearLayout rootView, @NonNull LayoutTtVipPrcBgShortBinding layoutTtVipPrcBgShort, @NonNull LayoutTtVipPrcBgNarrowBinding layoutTtVipPrcBgNarrow, @NonNull LayoutTtVipPrcBgCrampBinding layoutTtVipPrcBgCramp, @NonNull ConstraintLayout clTodayRewards) {
    this.rootView = rootView;
    this.layoutTtVipPrcBgShort = layoutTtVipPrcBgShort;
    this.layoutTtVipPrcBgNarrow = layoutTtVipPrcBgNarrow;
    this.layoutTtVipPrcBgCramp = layoutTtVipPrcBgCramp;
    this.clTodayRewards = clTodayRewards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create layout params for the parent's
    // type; addView attaches only when asked.
    View root = inflater.inflate(R.layout.today_benefit, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayBenefitBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutTtVipPrcBgShort;
      // Found as a plain View. The nested bind then checks its type and its children, and throws
      // its own exception, not this method's, when one of those is missing.
      View layoutTtVipPrcBgShort = ViewBindings.findChildViewById(rootView, id);
      if (layoutTtVipPrcBgShort == null) {
        break missingId;
      }
      LayoutTtVipPrcBgShortBinding binding_layoutTtVipPrcBgShort = LayoutTtVipPrcBgShortBinding.bind(layoutTtVipPrcBgShort);

      id = R.id.layoutTtVipPrcBgNarrow;
      View layoutTtVipPrcBgNarrow = ViewBindings.findChildViewById(rootView, id);
      if (layoutTtVipPrcBgNarrow == null) {
        break missingId;
      }
      LayoutTtVipPrcBgNarrowBinding binding_layoutTtVipPrcBgNarrow = LayoutTtVipPrcBgNarrowBinding.bind(layoutTtVipPrcBgNarrow);

      id = R.id.layoutTtVipPrcBgCramp;
      View layoutTtVipPrcBgCramp = ViewBindings.findChildViewById(rootView, id);
      if (layoutTtVipPrcBgCramp == null) {
        break missingId;
      }
      LayoutTtVipPrcBgCrampBinding binding_layoutTtVipPrcBgCramp = LayoutTtVipPrcBgCrampBinding.bind(layoutTtVipPrcBgCramp);

      // Looked up last, after all three nested binds have run; its absence is reported as
      // R.id.clTodayRewards.
      id = R.id.clTodayRewards;
      ConstraintLayout clTodayRewards = ViewBindings.findChildViewById(rootView, id);
      if (clTodayRewards == null) {
        break missingId;
      }

      // The root is cast only once every lookup succeeds, so a non-LinearLayout top element gives
      // ClassCastException.
      return new TodayBenefitBinding((LinearLayout) rootView, binding_layoutTtVipPrcBgShort, binding_layoutTtVipPrcBgNarrow, binding_layoutTtVipPrcBgCramp, clTodayRewards);
    }
    // The message carries the package:type/entry name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
