/*
 * Wraps an inflated best_category tree so callers reach its title, subtitle, more-button
 * container, hashtag list and product pager through typed fields instead of repeated id lookups.
 * Both inflate methods build the tree and hand its root to bind. bind finds each required child by
 * id and then either returns a fully populated instance or throws, naming the first id it could
 * not find. An instance holds only final view references, so it stays tied to the one tree it was
 * built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of R.layout.best_category.
 */
public final class BestCategoryBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached only through getRoot, which returns it typed
   * as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMoreBtnContainer;

  @NonNull
  public final RecyclerView rvRankingPopularSoldOutProductHashtag;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final com.antonyt.infiniteviewpager.InfiniteViewPager vpProduct;

  private BestCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMoreBtnContainer, @NonNull RecyclerView rvRankingPopularSoldOutProductHashtag, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull com.antonyt.infiniteviewpager.InfiniteViewPager vpProduct) {
    this.rootView = rootView;
    this.clMoreBtnContainer = clMoreBtnContainer;
    this.rvRankingPopularSoldOutProductHashtag = rvRankingPopularSoldOutProductHashtag;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vpProduct = vpProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout params here and the
    // explicit addView does the attaching; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.best_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestCategoryBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first miss: if both tvTitle and vpProduct are
    // absent, the exception names tvTitle only.
    missingId: {
      id = R.id.clMoreBtnContainer;
      ConstraintLayout clMoreBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMoreBtnContainer == null) {
        break missingId;
      }

      id = R.id.rvRankingPopularSoldOutProductHashtag;
      RecyclerView rvRankingPopularSoldOutProductHashtag = ViewBindings.findChildViewById(rootView, id);
      if (rvRankingPopularSoldOutProductHashtag == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpProduct;
      com.antonyt.infiniteviewpager.InfiniteViewPager vpProduct = ViewBindings.findChildViewById(rootView, id);
      if (vpProduct == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException, even though all five lookups succeeded.
      return new BestCategoryBinding((ConstraintLayout) rootView, clMoreBtnContainer, rvRankingPopularSoldOutProductHashtag, tvSubTitle, tvTitle, vpProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
