/*
 * Binds category_item_view so callers reach its nineteen required views (containers, two lists,
 * labels, icons and two plain views) through typed fields. Either inflate path builds the tree and
 * hands its root to bind. bind checks every id in one fixed sequence and then either constructs
 * the binding with all fields set or throws a NullPointerException for the first id not found. The
 * binding adds no behaviour of its own: it keeps the final references, and getRoot returns the
 * root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of R.layout.category_item_view.
 */
public final class CategoryItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot and typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout categoryContainer;

  @NonNull
  public final ConstraintLayout clSelectAllContainer;

  @NonNull
  public final ConstraintLayout clTvNextContainer;

  @NonNull
  public final ConstraintLayout clTvPrevContainer;

  @NonNull
  public final ConstraintLayout clTvRegisterContainer;

  /**
   * container and categoryContainer are separate ids, and bind requires both to be present.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as plain View, as is message, so any widget class with this id satisfies bind.
   */
  @NonNull
  public final View content;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView ivBenefit;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final View message;

  /**
   * bind requires both this list and rvCategory, so a layout variant lacking either one cannot be
   * bound.
   */
  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final TextView primaryView;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final TextView secondaryView;

  /**
   * Typed as a ConstraintLayout, so it offers none of the material TabLayout tab API.
   */
  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final TextView tvBenefitName;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvSelectAll;

  private CategoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout categoryContainer, @NonNull ConstraintLayout clSelectAllContainer, @NonNull ConstraintLayout clTvNextContainer, @NonNull ConstraintLayout clTvPrevContainer, @NonNull ConstraintLayout clTvRegisterContainer, @NonNull ConstraintLayout container, @NonNull View content, @NonNull TextView countText, @NonNull ImageView ivBenefit, @NonNull ImageView ivSelectAll, @NonNull View message, @NonNull RecyclerView primaryList, @NonNull TextView primaryView, @NonNull RecyclerView rvCategory, @NonNull TextView secondaryView, @NonNull ConstraintLayout tabLayout, @NonNull TextView tvBenefitName, @NonNull TextView tvCategoryName, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.categoryContainer = categoryContainer;
    this.clSelectAllContainer = clSelectAllContainer;
    this.clTvNextContainer = clTvNextContainer;
    this.clTvPrevContainer = clTvPrevContainer;
    this.clTvRegisterContainer = clTvRegisterContainer;
    this.container = container;
    this.content = content;
    this.countText = countText;
    this.ivBenefit = ivBenefit;
    this.ivSelectAll = ivSelectAll;
    this.message = message;
    this.primaryList = primaryList;
    this.primaryView = primaryView;
    this.rvCategory = rvCategory;
    this.secondaryView = secondaryView;
    this.tabLayout = tabLayout;
    this.tvBenefitName = tvBenefitName;
    this.tvCategoryName = tvCategoryName;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off so the parent only supplies layout params; addView then attaches, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.category_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // The nineteen lookups run in constructor-argument order, from categoryContainer to
    // tvSelectAll. If countText and tvSelectAll are both missing, the message names countText, and
    // none of the lookups after countText run.
    missingId: {
      id = R.id.categoryContainer;
      // ViewBindings.findChildViewById searches only below the root, so an id placed on the root
      // ConstraintLayout itself would not count as found.
      ConstraintLayout categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.clSelectAllContainer;
      ConstraintLayout clSelectAllContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSelectAllContainer == null) {
        break missingId;
      }

      id = R.id.clTvNextContainer;
      ConstraintLayout clTvNextContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTvNextContainer == null) {
        break missingId;
      }

      id = R.id.clTvPrevContainer;
      ConstraintLayout clTvPrevContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTvPrevContainer == null) {
        break missingId;
      }

      id = R.id.clTvRegisterContainer;
      ConstraintLayout clTvRegisterContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTvRegisterContainer == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.ivBenefit;
      ImageView ivBenefit = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefit == null) {
        break missingId;
      }

      id = R.id.ivSelectAll;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.message;
      View message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.primaryList;
      RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = R.id.primaryView;
      TextView primaryView = ViewBindings.findChildViewById(rootView, id);
      if (primaryView == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.secondaryView;
      TextView secondaryView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvBenefitName;
      TextView tvBenefitName = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitName == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after
      // every child was found.
      return new CategoryItemBinding((ConstraintLayout) rootView, categoryContainer, clSelectAllContainer, clTvNextContainer, clTvPrevContainer, clTvRegisterContainer, container, content, countText, ivBenefit, ivSelectAll, message, primaryList, primaryView, rvCategory, secondaryView, tabLayout, tvBenefitName, tvCategoryName, tvSelectAll);
    }
    // Only reached after a break; getResourceName converts the numeric id into its full resource
    // name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
