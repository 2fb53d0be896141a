/*
 * Wraps an inflated layout whose ConstraintLayout root holds twelve required children: two
 * RecyclerViews, six ConstraintLayouts, two TextViews and two plain Views, each exposed as a
 * public final field. bind looks up every child by id in a fixed order and builds the binding only
 * when all are found. The first missing id stops the search and is named in a
 * NullPointerException. The inflate overloads only create the view tree and pass its root to bind,
 * so every binding, however made, goes through the same checks.
 */
package com.renlavel.lottedutyfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.viewholder_hashtag_item_f2f4f5_view.
 */
public final class ViewholderHashtagItemF2f4f5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView benefitRv;

  @NonNull
  public final RecyclerView categoryRv;

  @NonNull
  public final ConstraintLayout clHaveData;

  @NonNull
  public final ConstraintLayout clHaveNoData;

  @NonNull
  public final ConstraintLayout clHaveNoDataInnerContainer;

  @NonNull
  public final ConstraintLayout clSettingContainer;

  /**
   * Held as a plain View, so callers must cast it to reach any subtype methods.
   */
  @NonNull
  public final View dialog;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as ConstraintLayout, so the view with this id must be one; the generic lookup in bind
   * casts it and would throw ClassCastException otherwise.
   */
  @NonNull
  public final ConstraintLayout textView;

  @NonNull
  public final TextView tvCustomizedMenuSetting;

  @NonNull
  public final TextView tvHashtag;

  @NonNull
  public final View viewBg;

  /**
   * Private, and called only from bind after all twelve lookups succeed, so none of the fields is
   * ever null.
   */
  private ViewholderHashtagItemF2f4f5Binding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView benefitRv, @NonNull RecyclerView categoryRv, @NonNull ConstraintLayout clHaveData, @NonNull ConstraintLayout clHaveNoData, @NonNull ConstraintLayout clHaveNoDataInnerContainer, @NonNull ConstraintLayout clSettingContainer, @NonNull View dialog, @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout textView, @NonNull TextView tvCustomizedMenuSetting, @NonNull TextView tvHashtag, @NonNull View viewBg) {
    this.rootView = rootView;
    this.benefitRv = benefitRv;
    this.categoryRv = categoryRv;
    this.clHaveData = clHaveData;
    this.clHaveNoData = clHaveNoData;
    this.clHaveNoDataInnerContainer = clHaveNoDataInnerContainer;
    this.clSettingContainer = clSettingContainer;
    this.dialog = dialog;
    this.rootLayout = rootLayout;
    this.textView = textView;
    this.tvCustomizedMenuSetting = tvCustomizedMenuSetting;
    this.tvHashtag = tvHashtag;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderHashtagItemF2f4f5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderHashtagItemF2f4f5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but left unattached, so bind receives
    // the new root rather than parent; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_hashtag_item_f2f4f5_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderHashtagItemF2f4f5Binding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the field order, which is alphabetical, so when several views are missing
    // only the first in this order is reported; with categoryRv and viewBg both absent the message
    // names categoryRv.
    missingId: {
      id = R.id.benefitRv;
      RecyclerView benefitRv = ViewBindings.findChildViewById(rootView, id);
      if (benefitRv == null) {
        break missingId;
      }

      id = R.id.categoryRv;
      RecyclerView categoryRv = ViewBindings.findChildViewById(rootView, id);
      if (categoryRv == null) {
        break missingId;
      }

      id = R.id.clHaveData;
      ConstraintLayout clHaveData = ViewBindings.findChildViewById(rootView, id);
      if (clHaveData == null) {
        break missingId;
      }

      id = R.id.clHaveNoData;
      ConstraintLayout clHaveNoData = ViewBindings.findChildViewById(rootView, id);
      if (clHaveNoData == null) {
        break missingId;
      }

      id = R.id.clHaveNoDataInnerContainer;
      ConstraintLayout clHaveNoDataInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (clHaveNoDataInnerContainer == null) {
        break missingId;
      }

      id = R.id.clSettingContainer;
      ConstraintLayout clSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSettingContainer == null) {
        break missingId;
      }

      id = R.id.dialog;
      View dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, not the root itself, so rootLayout is a
      // separate view inside rootView.
      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      ConstraintLayout textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvCustomizedMenuSetting;
      TextView tvCustomizedMenuSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomizedMenuSetting == null) {
        break missingId;
      }

      id = R.id.tvHashtag;
      TextView tvHashtag = ViewBindings.findChildViewById(rootView, id);
      if (tvHashtag == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the root is cast to ConstraintLayout
      // here.
      return new ViewholderHashtagItemF2f4f5Binding((ConstraintLayout) rootView, benefitRv, categoryRv, clHaveData, clHaveNoData, clHaveNoDataInnerContainer, clSettingContainer, dialog, rootLayout, textView, tvCustomizedMenuSetting, tvHashtag, viewBg);
    }
    // id still holds the last id assigned before the break, so the message names exactly the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
