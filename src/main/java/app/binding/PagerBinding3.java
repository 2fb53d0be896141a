/*
 * Binds a pager layout: a ViewPager2, a seek bar, a divider, a constraint Group and two guidelines
 * under a ConstraintLayout root. inflate builds and optionally attaches the tree, then calls bind.
 * bind finds each child in order and exits the labeled block at the first missing one. The ID left
 * in id then names that child in the thrown NullPointerException. The root is also exposed as
 * container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.res.ResourceIds;
import app.res.ResourceIds2;

import com.renlavel.lottedutyfree.main.maincommon.view.SmoothSeekBar;

public final class PagerBinding3 implements ViewBinding {
  /**
   * Same object as the private root, so container and getRoot() return one instance.
   */
  public final ConstraintLayout container;

  public final Guideline endGuideline;

  public final View divider;

  public final Group group;

  public final ViewPager2 pager;

  public final SmoothSeekBar seekBar;

  public final Guideline startGuideline;

  private final ConstraintLayout root;

  private PagerBinding3(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container,
      @NonNull ViewPager2 pager, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull View divider, @NonNull Group group,
      @NonNull SmoothSeekBar seekBar) {
    this.root = root;
    this.container = container;
    this.pager = pager;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.divider = divider;
    this.group = group;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PagerBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; a non-null parent only contributes layout params here.
    View root = inflater.inflate(ResourceIds2.pager, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view doubles as the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The container cast above runs before any lookup, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view message.
      id = ResourceIds.seekPager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = ResourceIds.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ResourceIds.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = ResourceIds.pagerDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.pagerGroup;
      // The Group is found by ID like any child view, so the layout must contain it or binding
      // fails.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ResourceIds.seekBar;
      SmoothSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      return new PagerBinding3((ConstraintLayout) rootView, container, pager, startGuideline,
          endGuideline, divider, group, seekBar);
    }
    // id holds the last ID tried, which is the one that was missing when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
