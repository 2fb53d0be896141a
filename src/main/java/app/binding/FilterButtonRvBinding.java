/*
 * Binds a filter bar layout with a ConstraintLayout root and twelve required children: four
 * RecyclerViews, four ConstraintLayouts, three plain Views and one TextView. Both inflate
 * overloads inflate the layout detached and hand the root to bind. bind checks the twelve ids in
 * alphabetical field order and throws NullPointerException with the resource name of the first one
 * missing. A returned binding always holds all twelve references. It sets no adapters, listeners
 * or visibility on them.
 */
package app.binding;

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

import app.R;

/**
 * Holds the views of R.layout.filter_button_rv.
 */
public final class FilterButtonRvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * addItemDecoration, removeItemDecorationAt and resetGroup are typed only as View. bind accepts
   * any widget under these ids, and callers needing a narrower type must cast.
   */
  @NonNull
  public final View addItemDecoration;

  /**
   * One of four ConstraintLayout children. A view of another type under any of these ids throws
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final ConstraintLayout clResetBtnContainer;

  @NonNull
  public final ConstraintLayout detailFilterContainer;

  @NonNull
  public final ConstraintLayout filterAddContainer;

  /**
   * One of four RecyclerView fields. The binding only finds them and sets no adapter on any of
   * them.
   */
  @NonNull
  public final RecyclerView filterButtonRv;

  @NonNull
  public final RecyclerView filterDeleteRv;

  /**
   * The only TextView in this layout.
   */
  @NonNull
  public final TextView itemDecorationCount;

  @NonNull
  public final View removeItemDecorationAt;

  @NonNull
  public final View resetGroup;

  @NonNull
  public final RecyclerView rvDeleteItem;

  @NonNull
  public final RecyclerView rvTabFilter;

  @NonNull
  public final ConstraintLayout selectedFilterContainer;

  /**
   * Private, so only bind builds instances, after every one of the twelve lookups has returned
   * non-null.
   */
  private FilterButtonRvBinding(@NonNull ConstraintLayout rootView, @NonNull View addItemDecoration, @NonNull ConstraintLayout clResetBtnContainer, @NonNull ConstraintLayout detailFilterContainer, @NonNull ConstraintLayout filterAddContainer, @NonNull RecyclerView filterButtonRv, @NonNull RecyclerView filterDeleteRv, @NonNull TextView itemDecorationCount, @NonNull View removeItemDecorationAt, @NonNull View resetGroup, @NonNull RecyclerView rvDeleteItem, @NonNull RecyclerView rvTabFilter, @NonNull ConstraintLayout selectedFilterContainer) {
    this.rootView = rootView;
    this.addItemDecoration = addItemDecoration;
    this.clResetBtnContainer = clResetBtnContainer;
    this.detailFilterContainer = detailFilterContainer;
    this.filterAddContainer = filterAddContainer;
    this.filterButtonRv = filterButtonRv;
    this.filterDeleteRv = filterDeleteRv;
    this.itemDecorationCount = itemDecorationCount;
    this.removeItemDecorationAt = removeItemDecorationAt;
    this.resetGroup = resetGroup;
    this.rvDeleteItem = rvDeleteItem;
    this.rvTabFilter = rvTabFilter;
    this.selectedFilterContainer = selectedFilterContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterButtonRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterButtonRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root for bind. A requested attach
    // is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_button_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterButtonRvBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // First of twelve checks. Each one sets id before the lookup so a break reports the right
      // resource.
      id = R.id.addItemDecoration;
      View addItemDecoration = ViewBindings.findChildViewById(rootView, id);
      if (addItemDecoration == null) {
        break missingId;
      }

      id = R.id.clResetBtnContainer;
      ConstraintLayout clResetBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (clResetBtnContainer == null) {
        break missingId;
      }

      id = R.id.detailFilterContainer;
      ConstraintLayout detailFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailFilterContainer == null) {
        break missingId;
      }

      id = R.id.filterAddContainer;
      ConstraintLayout filterAddContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterAddContainer == null) {
        break missingId;
      }

      id = R.id.filterButtonRv;
      RecyclerView filterButtonRv = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonRv == null) {
        break missingId;
      }

      id = R.id.filterDeleteRv;
      RecyclerView filterDeleteRv = ViewBindings.findChildViewById(rootView, id);
      if (filterDeleteRv == null) {
        break missingId;
      }

      id = R.id.itemDecorationCount;
      TextView itemDecorationCount = ViewBindings.findChildViewById(rootView, id);
      if (itemDecorationCount == null) {
        break missingId;
      }

      id = R.id.removeItemDecorationAt;
      View removeItemDecorationAt = ViewBindings.findChildViewById(rootView, id);
      if (removeItemDecorationAt == null) {
        break missingId;
      }

      // Checked after removeItemDecorationAt, so if both are missing the message names
      // removeItemDecorationAt.
      id = R.id.resetGroup;
      View resetGroup = ViewBindings.findChildViewById(rootView, id);
      if (resetGroup == null) {
        break missingId;
      }

      id = R.id.rvDeleteItem;
      RecyclerView rvDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (rvDeleteItem == null) {
        break missingId;
      }

      id = R.id.rvTabFilter;
      RecyclerView rvTabFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvTabFilter == null) {
        break missingId;
      }

      // Last check. Reaching past it means all twelve views were found.
      id = R.id.selectedFilterContainer;
      ConstraintLayout selectedFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedFilterContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FilterButtonRvBinding((ConstraintLayout) rootView, addItemDecoration, clResetBtnContainer, detailFilterContainer, filterAddContainer, filterButtonRv, filterDeleteRv, itemDecorationCount, removeItemDecorationAt, resetGroup, rvDeleteItem, rvTabFilter, selectedFilterContainer);
    }
    // Reached only through a break. For a missing rvTabFilter, the message ends in
    // ":id/rvTabFilter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
