/*
 * Binds the open-source bottom pop layout: its root ConstraintLayout, a back container view and a
 * SettingWeView. inflate builds the view tree and hands it to bind, which looks up the two
 * children in a fixed order. bind stops at the first absent child and throws with that view's
 * resource name. Callers keep the binding, read its public final fields and use getRoot as the
 * view to place in a window or fragment.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.renlavel.lottedutyfree.setting.SettingWeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of R.layout.fragment_bottom_pop_open_source.
 */
public final class FragmentBottomPopOpenSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View layoutTopViewBackContainer;

  @NonNull
  public final SettingWeView settingView;

  private FragmentBottomPopOpenSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull View layoutTopViewBackContainer,
      @NonNull SettingWeView settingView) {
    this.rootView = rootView;
    this.layoutTopViewBackContainer = layoutTopViewBackContainer;
    this.settingView = settingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomPopOpenSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomPopOpenSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params, and attaching happens by hand afterwards;
    // with attachToParent true, parent must be non-null or parent.addView throws.
    View root = inflater.inflate(R.layout.fragment_bottom_pop_open_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomPopOpenSourceBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_top_view_back_container;
      View layoutTopViewBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopViewBackContainer == null) {
        break missingId;
      }

      // Reached only after the back container is found, so when both views are absent the
      // exception names layout_top_view_back_container.
      id = R.id.setting_view;
      SettingWeView settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // for example a view inflated from another layout.
      return new FragmentBottomPopOpenSourceBinding((ConstraintLayout) rootView, layoutTopViewBackContainer, settingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
