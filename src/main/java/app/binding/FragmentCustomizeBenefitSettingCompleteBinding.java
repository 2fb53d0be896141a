/*
 * Exposes the views of the benefit-setting completion layout: two ConstraintLayout containers and
 * a RecyclerView under a ConstraintLayout root. inflate creates the tree from the layout resource,
 * optionally adds it to a parent, then defers to bind. bind checks the confirm container, then the
 * modify container, then the list, and throws at the first absent one. A built binding therefore
 * always holds all three views non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of R.layout.fragment_customize_benefit_setting_complete.
 */
public final class FragmentCustomizeBenefitSettingCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTvConfirmContainer;

  @NonNull
  public final ConstraintLayout clTvModifyContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores views that bind has already found; the constructor checks nothing itself, which is why
   * it stays private.
   */
  private FragmentCustomizeBenefitSettingCompleteBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTvConfirmContainer, @NonNull ConstraintLayout clTvModifyContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.clTvConfirmContainer = clTvConfirmContainer;
    this.clTvModifyContainer = clTvModifyContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomizeBenefitSettingCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false); with no parent, the root's XML layout
    // attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomizeBenefitSettingCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customize_benefit_setting_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomizeBenefitSettingCompleteBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clTvConfirmContainer;
      ConstraintLayout clTvConfirmContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTvConfirmContainer == null) {
        break missingId;
      }

      id = R.id.clTvModifyContainer;
      ConstraintLayout clTvModifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTvModifyContainer == null) {
        break missingId;
      }

      // Example: if the layout has both containers but no recyclerView, id holds R.id.recyclerView
      // when the break runs, and the message ends with that entry's full resource name.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentCustomizeBenefitSettingCompleteBinding((ConstraintLayout) rootView, clTvConfirmContainer, clTvModifyContainer, recyclerView);
    }
    // getResourceName returns the id in package:type/entry form, and throws
    // Resources.NotFoundException if the id is not among the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
