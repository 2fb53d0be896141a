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
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout categoryContainer;

  @NonNull
  public final ConstraintLayout clSelectAllContainer;

  @NonNull
  public final View content;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final View message;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final TextView primaryView;

  @NonNull
  public final TextView secondaryView;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvSelectAll;

  private CategoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout categoryContainer, @NonNull ConstraintLayout clSelectAllContainer, @NonNull View content, @NonNull TextView countText, @NonNull ImageView ivSelectAll, @NonNull View message, @NonNull RecyclerView primaryList, @NonNull TextView primaryView, @NonNull TextView secondaryView, @NonNull TextView tvCategoryName, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.categoryContainer = categoryContainer;
    this.clSelectAllContainer = clSelectAllContainer;
    this.content = content;
    this.countText = countText;
    this.ivSelectAll = ivSelectAll;
    this.message = message;
    this.primaryList = primaryList;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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
    missingId: {
      id = R.id.categoryContainer;
      ConstraintLayout categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.clSelectAllContainer;
      ConstraintLayout clSelectAllContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSelectAllContainer == null) {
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

      id = R.id.secondaryView;
      TextView secondaryView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryView == null) {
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

      return new CategoryItemBinding((ConstraintLayout) rootView, categoryContainer, clSelectAllContainer, content, countText, ivSelectAll, message, primaryList, primaryView, secondaryView, tvCategoryName, tvSelectAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
