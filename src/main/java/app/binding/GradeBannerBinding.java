/*
 * Binds a FrameLayout root holding an event benefit view, a ViewPager2 and a LinearLayout. The
 * inflate overloads create the tree and delegate to bind. bind resolves the three children in
 * order and throws a NullPointerException naming the first missing id. getRoot returns the
 * FrameLayout type rather than View, so callers can use FrameLayout methods without casting.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.R;

/**
 * Holds the views of R.layout.grade_banner: the banner pager, its dot row and the backdrop shown
 * on the benefit tab.
 */
public final class GradeBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View eventBenefitView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout indicatorLayout;

  private GradeBannerBinding(@NonNull FrameLayout rootView, @NonNull View eventBenefitView,
      @NonNull ViewPager2 viewPager, @NonNull LinearLayout indicatorLayout) {
    this.rootView = rootView;
    this.eventBenefitView = eventBenefitView;
    this.viewPager = viewPager;
    this.indicatorLayout = indicatorLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout params for parent's type without attaching.
    View root = inflater.inflate(R.layout.grade_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradeBannerBinding bind(@NonNull View rootView) {
    // Stays unassigned until the first lookup, and each later step overwrites it, so after a break
    // it holds only the id that failed.
    int id;
    missingId: {
      id = R.id.eventBenefitView;
      View eventBenefitView = ViewBindings.findChildViewById(rootView, id);
      if (eventBenefitView == null) {
        break missingId;
      }

      // Checked after eventBenefitView, so a missing pager is reported only when eventBenefitView
      // was found.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.indicatorLayout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      // The cast requires the root of grade_banner to be a FrameLayout; calling bind on any other
      // view type throws ClassCastException once all three children are found.
      return new GradeBannerBinding((FrameLayout) rootView, eventBenefitView, viewPager,
          indicatorLayout);
    }
    // Example: with no indicatorLayout, id is R.id.indicatorLayout here, and the message is the
    // fixed prefix joined to that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
