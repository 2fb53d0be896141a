/*
 * Wraps a view tree whose root must be a ConstraintLayout and exposes two required children by id,
 * a plain View and a TextView, as public final fields. Both inflate overloads build the tree from
 * the layout resource and pass it to bind. bind looks up each child in a fixed order and stops at
 * the first one that is absent, throwing a NullPointerException that names it. Only a complete
 * lookup reaches the private constructor, so every child field of a returned object is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of R.layout.viewholder_private_setting_type_menu_name_toggle.
 */
public final class ViewholderPrivateSettingTypeMenuNameToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btnToggle;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private ViewholderPrivateSettingTypeMenuNameToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnToggle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnToggle = btnToggle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPrivateSettingTypeMenuNameToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPrivateSettingTypeMenuNameToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater size the root for that
    // parent without adding it. Adding is left to the explicit step below.
    View root = inflater.inflate(R.layout.viewholder_private_setting_type_menu_name_toggle, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPrivateSettingTypeMenuNameToggleBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_toggle;
      // btn_toggle is looked up first, so if both children are absent, the error names btn_toggle.
      View btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // both children were found.
      return new ViewholderPrivateSettingTypeMenuNameToggleBinding((ConstraintLayout) rootView, btnToggle, title);
    }
    // Example: if btn_toggle is found and title is not, id still holds R.id.title here, so the
    // message ends with title's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
