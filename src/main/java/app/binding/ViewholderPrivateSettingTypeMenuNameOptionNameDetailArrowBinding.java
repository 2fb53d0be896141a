/*
 * Gives typed access to a settings row with a title, a subtitle and a hover view under a
 * ConstraintLayout root. inflate builds the tree from its layout and hands it to bind. bind
 * resolves fl_tag_txt_hover, title and subtitle in that order and throws, naming the first one
 * missing.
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
 * Holds the views of R.layout.viewholder_private_setting_type_menu_name_option_name_detail_arrow:
 * a settings row with its menu name, the current option beside it and the row's touch area.
 */
public final class ViewholderPrivateSettingTypeMenuNameOptionNameDetailArrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same id, R.id.fl_tag_txt_hover, as ViewholderPrivateSettingTypeCateDetailArrowBinding
   * does for its hover view.
   */
  @NonNull
  public final View flTagTxtHover;

  /**
   * title and subtitle are both TextView, so the lookup type alone does not tell them apart; only
   * their ids do.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private ViewholderPrivateSettingTypeMenuNameOptionNameDetailArrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull View flTagTxtHover, @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.flTagTxtHover = flTagTxtHover;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPrivateSettingTypeMenuNameOptionNameDetailArrowBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation without a parent; the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPrivateSettingTypeMenuNameOptionNameDetailArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_private_setting_type_menu_name_option_name_detail_arrow, parent, false);
    // Requires a non-null parent when true; inflation above was detached so that the root, not the
    // parent, comes back.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPrivateSettingTypeMenuNameOptionNameDetailArrowBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_tag_txt_hover;
      View flTagTxtHover = ViewBindings.findChildViewById(rootView, id);
      if (flTagTxtHover == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Last lookup: a missing subtitle is reported only when fl_tag_txt_hover and title were both
      // found.
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewholderPrivateSettingTypeMenuNameOptionNameDetailArrowBinding((ConstraintLayout) rootView, flTagTxtHover, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
