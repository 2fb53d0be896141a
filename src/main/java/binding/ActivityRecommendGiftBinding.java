/*
 * Gives typed access to the views of the gift recommendation layout: an action bar, three lists, a
 * fab layout and a nested title bar. The inflate overloads inflate the layout and pass the root to
 * bind, which finds each child by id in a fixed order and fails on the first one that is absent.
 * The title bar is not kept as a view; its own binding is built from it, so its children are
 * reached through titleBar.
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
 * Holds the views of R.layout.activity_recommend_gift.
 */
public final class ActivityRecommendGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBarView;

  @NonNull
  public final RecyclerView categoryRv;

  @NonNull
  public final RecyclerView conrListRv;

  @NonNull
  public final TopFabLayout fabLayout;

  @NonNull
  public final RecyclerView priceFilterRv;

  /**
   * A nested binding rather than a view; its root is the child with id titleBar.
   */
  @NonNull
  public final TitleContainerBinding titleBar;

  private ActivityRecommendGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarView actionBarView, @NonNull RecyclerView categoryRv, @NonNull RecyclerView conrListRv, @NonNull TopFabLayout fabLayout, @NonNull RecyclerView priceFilterRv, @NonNull TitleContainerBinding titleBar) {
    this.rootView = rootView;
    this.actionBarView = actionBarView;
    this.categoryRv = categoryRv;
    this.conrListRv = conrListRv;
    this.fabLayout = fabLayout;
    this.priceFilterRv = priceFilterRv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lets the root get matching layout params. It is required whenever attachToParent is
    // true, since the view is then added to it by hand.
    View root = inflater.inflate(R.layout.activity_recommend_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendGiftBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.conrListRv;
      RecyclerView conrListRv = ViewBindings.findChildViewById(rootView, id);
      if (conrListRv == null) {
        break missingId;
      }

      id = R.id.fabLayout;
      TopFabLayout fabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fabLayout == null) {
        break missingId;
      }

      id = R.id.priceFilterRv;
      RecyclerView priceFilterRv = ViewBindings.findChildViewById(rootView, id);
      if (priceFilterRv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as a plain View because only its nested binding is kept.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The nested binding is built last, after every required child of this layout was found.
      return new ActivityRecommendGiftBinding((ConstraintLayout) rootView, actionBarView, categoryRv, conrListRv, fabLayout, priceFilterRv, TitleContainerBinding.bind(titleBar));
    }
    // Reached only through a break; id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
