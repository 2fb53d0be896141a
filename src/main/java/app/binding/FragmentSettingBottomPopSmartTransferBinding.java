/*
 * Binds the smart-transfer bottom pop layout: two panel views and a back container under a
 * ConstraintLayout root. inflate builds the tree and hands it to bind. bind finds panel_four, then
 * panel_three, then rl_back_container, and throws on the first absent one with its resource name.
 * Every field of a built binding is final and non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of R.layout.fragment_setting_bottom_pop_smart_transfer.
 */
public final class FragmentSettingBottomPopSmartTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields follow alphabetical order by id, which puts panelFour before panelThree; bind checks
   * them in that same order.
   */
  @NonNull
  public final View panelFour;

  @NonNull
  public final View panelThree;

  @NonNull
  public final View rlBackContainer;

  private FragmentSettingBottomPopSmartTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull View panelFour,
      @NonNull View panelThree,
      @NonNull View rlBackContainer) {
    this.rootView = rootView;
    this.panelFour = panelFour;
    this.panelThree = panelThree;
    this.rlBackContainer = rlBackContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBottomPopSmartTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBottomPopSmartTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; attaching afterwards keeps the inflated
    // root as inflate's return value, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_setting_bottom_pop_smart_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBottomPopSmartTransferBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.panel_four;
      View panelFour = ViewBindings.findChildViewById(rootView, id);
      if (panelFour == null) {
        break missingId;
      }

      // Example: in a layout lacking both panels, the break fires at panel_four, so panel_three is
      // never checked and the message names only panel_four.
      id = R.id.panel_three;
      View panelThree = ViewBindings.findChildViewById(rootView, id);
      if (panelThree == null) {
        break missingId;
      }

      id = R.id.rl_back_container;
      View rlBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBackContainer == null) {
        break missingId;
      }

      return new FragmentSettingBottomPopSmartTransferBinding((ConstraintLayout) rootView, panelFour, panelThree, rlBackContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
