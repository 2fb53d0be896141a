/*
 * Wraps an inflated result_sort_view layout and exposes ten of its views: three ConstraintLayout
 * containers, two ImageViews, four TextViews and a plain View named line1. bind looks them up in
 * alphabetical field order, and only then casts the root and calls the constructor, so a
 * half-built binding never exists. A missing view yields a NullPointerException naming the first
 * absent id. A root that is not a ConstraintLayout yields ClassCastException after the lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of R.layout.result_sort_view.
 */
public final class ResultSortBinding implements ViewBinding {
  /**
   * Root returned by getRoot, typed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clListTypeContainer;

  @NonNull
  public final ConstraintLayout clSortOptionContainer;

  @NonNull
  public final ImageView ivListType;

  /**
   * line1 is a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final ImageView listTypeImg;

  /**
   * questionBtn is typed ConstraintLayout, not a button widget. The binding only holds the
   * reference and sets no listener on it.
   */
  @NonNull
  public final ConstraintLayout questionBtn;

  @NonNull
  public final TextView sortOption;

  @NonNull
  public final TextView totalCountText;

  @NonNull
  public final TextView tvResultCount;

  @NonNull
  public final TextView tvSortType;

  /**
   * Private, so only bind calls it, after every lookup has returned non-null. Several parameters
   * share a type, so a swapped argument would compile.
   */
  private ResultSortBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clListTypeContainer, @NonNull ConstraintLayout clSortOptionContainer, @NonNull ImageView ivListType, @NonNull View line1, @NonNull ImageView listTypeImg, @NonNull ConstraintLayout questionBtn, @NonNull TextView sortOption, @NonNull TextView totalCountText, @NonNull TextView tvResultCount, @NonNull TextView tvSortType) {
    this.rootView = rootView;
    this.clListTypeContainer = clListTypeContainer;
    this.clSortOptionContainer = clSortOptionContainer;
    this.ivListType = ivListType;
    this.line1 = line1;
    this.listTypeImg = listTypeImg;
    this.questionBtn = questionBtn;
    this.sortOption = sortOption;
    this.totalCountText = totalCountText;
    this.tvResultCount = tvResultCount;
    this.tvSortType = tvSortType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation. attachToParent true then calls addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.result_sort_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultSortBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById is generic, so the declared type sets the cast. If clListTypeContainer
      // exists but is not a ConstraintLayout, a ClassCastException is thrown at this assignment
      // instead of the missing-view exception.
      id = R.id.clListTypeContainer;
      ConstraintLayout clListTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (clListTypeContainer == null) {
        break missingId;
      }

      id = R.id.clSortOptionContainer;
      ConstraintLayout clSortOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSortOptionContainer == null) {
        break missingId;
      }

      id = R.id.ivListType;
      ImageView ivListType = ViewBindings.findChildViewById(rootView, id);
      if (ivListType == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.listTypeImg;
      ImageView listTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (listTypeImg == null) {
        break missingId;
      }

      id = R.id.questionBtn;
      ConstraintLayout questionBtn = ViewBindings.findChildViewById(rootView, id);
      if (questionBtn == null) {
        break missingId;
      }

      id = R.id.sortOption;
      TextView sortOption = ViewBindings.findChildViewById(rootView, id);
      if (sortOption == null) {
        break missingId;
      }

      id = R.id.totalCountText;
      TextView totalCountText = ViewBindings.findChildViewById(rootView, id);
      if (totalCountText == null) {
        break missingId;
      }

      id = R.id.tvResultCount;
      TextView tvResultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResultCount == null) {
        break missingId;
      }

      // Last lookup. If only tvSortType is absent, nine views were found and then discarded, and
      // the message names tvSortType.
      id = R.id.tvSortType;
      TextView tvSortType = ViewBindings.findChildViewById(rootView, id);
      if (tvSortType == null) {
        break missingId;
      }

      return new ResultSortBinding((ConstraintLayout) rootView, clListTypeContainer, clSortOptionContainer, ivListType, line1, listTypeImg, questionBtn, sortOption, totalCountText, tvResultCount, tvSortType);
    }
    // Resolves the int id to its full resource name for the message. An id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
