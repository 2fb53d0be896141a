/*
 * Gives typed access to a settings category row with a tag text and a hover view under a
 * ConstraintLayout root. inflate builds the tree and defers to bind, which resolves
 * fl_tag_txt_hover then tv_tag and throws, naming the first id it cannot find.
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
 * Holds the views of R.layout.viewholder_private_setting_type_cate_detail_arrow.
 */
public final class ViewholderPrivateSettingTypeCateDetailArrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.fl_tag_txt_hover; typed View, so any widget class binds here.
   */
  @NonNull
  public final View flTagTxtHover;

  @NonNull
  public final TextView tvTag;

  private ViewholderPrivateSettingTypeCateDetailArrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull View flTagTxtHover,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.flTagTxtHover = flTagTxtHover;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPrivateSettingTypeCateDetailArrowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and no layout params are made for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPrivateSettingTypeCateDetailArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_private_setting_type_cate_detail_arrow, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; addView here is the only attach step, since
      // inflation was detached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPrivateSettingTypeCateDetailArrowBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_tag_txt_hover;
      View flTagTxtHover = ViewBindings.findChildViewById(rootView, id);
      if (flTagTxtHover == null) {
        break missingId;
      }

      // Reached only once fl_tag_txt_hover was found; with both views missing, the exception names
      // fl_tag_txt_hover.
      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ViewholderPrivateSettingTypeCateDetailArrowBinding((ConstraintLayout) rootView, flTagTxtHover, tvTag);
    }
    // The message carries the full resource name, in package:type/entry form, of the id set last
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
