/*
 * Gives typed access to the views of a best-more layout variant that adds an action bar and a
 * title bar to the fab layout and list. The inflate overloads inflate it and pass the root to
 * bind, which checks actionBarView, fabLayout, recyclerView and titleBar in that order. The title
 * bar is wrapped in its own binding, so the caller reaches its children through that field.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.TopFabLayout;
import com.renlavel.lottedutyfree.common.views.ActionBarView;

import app.binding.TitleContainerBinding;

/**
 * Holds the views of R.layout.best_more_other_language.
 */
public final class BestMoreOtherLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBarView;

  @NonNull
  public final TopFabLayout fabLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the nested binding built from the titleBar child, not the child view itself.
   */
  @NonNull
  public final TitleContainerBinding titleBar;

  private BestMoreOtherLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarView actionBarView, @NonNull TopFabLayout fabLayout, @NonNull RecyclerView recyclerView, @NonNull TitleContainerBinding titleBar) {
    this.rootView = rootView;
    this.actionBarView = actionBarView;
    this.fabLayout = fabLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestMoreOtherLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the layout's root layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestMoreOtherLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the root's layout params. The view is added below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.best_more_other_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestMoreOtherLanguageBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionBarView;
      ActionBarView actionBarView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarView == null) {
        break missingId;
      }

      id = R.id.fabLayout;
      TopFabLayout fabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fabLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Built only once all four lookups succeeded, so no nested binding exists for a layout that
      // then fails.
      TitleContainerBinding binding_titleBar = TitleContainerBinding.bind(titleBar);
      return new BestMoreOtherLanguageBinding((ConstraintLayout) rootView, actionBarView, fabLayout, recyclerView, binding_titleBar);
    }
    // id still holds the lookup that broke out, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
