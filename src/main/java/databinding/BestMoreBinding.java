/*
 * Binds the views of the best_more_2 layout to typed fields: inflate builds the view tree and
 * hands its root to bind, which looks up each required child by id among the root's descendants
 * and stops at the first one that is absent. The title bar is wrapped in its own binding, so its
 * children are reached through titleBar rather than directly.
 */
package databinding;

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
 * Holds the views of R.layout.best_more_2.
 */
public final class BestMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBarView;

  @NonNull
  public final RecyclerView categoryRv;

  @NonNull
  public final TopFabLayout fabLayout;

  @NonNull
  public final RecyclerView rankingRv;

  @NonNull
  public final TitleContainerBinding titleBar;

  private BestMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarView actionBarView, @NonNull RecyclerView categoryRv, @NonNull TopFabLayout fabLayout, @NonNull RecyclerView rankingRv, @NonNull TitleContainerBinding titleBar) {
    this.rootView = rootView;
    this.actionBarView = actionBarView;
    this.categoryRv = categoryRv;
    this.fabLayout = fabLayout;
    this.rankingRv = rankingRv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the root gets the parent's layout parameters; it
    // is added by hand only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.best_more_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestMoreBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the one reported is the
      // earliest here, such as actionBarView before rankingRv.
      id = R.id.actionBarView;
      ActionBarView actionBarView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarView == null) {
        break missingId;
      }

      id = R.id.categoryRv;
      RecyclerView categoryRv = ViewBindings.findChildViewById(rootView, id);
      if (categoryRv == null) {
        break missingId;
      }

      id = R.id.fabLayout;
      TopFabLayout fabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fabLayout == null) {
        break missingId;
      }

      id = R.id.rankingRv;
      RecyclerView rankingRv = ViewBindings.findChildViewById(rootView, id);
      if (rankingRv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The title bar is found as a plain View and then wrapped by TitleContainerBinding.bind.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new BestMoreBinding((ConstraintLayout) rootView, actionBarView, categoryRv, fabLayout, rankingRv, TitleContainerBinding.bind(titleBar));
    }
    // getResourceName turns the id into its package:type/name form, for example ending in
    // id/rankingRv, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
