/*
 * Binds the recommended ranking view, a ConstraintLayout root with a ranking RecyclerView and its
 * title TextView. Callers can inflate a fresh copy, optionally adding it to a container, or pass
 * an existing root to bind. Both routes end in bind, which requires both ids and reports the first
 * missing one by its resource name.
 */
package binding;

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
 * Holds the views of R.layout.recommended_ranking_view.
 */
public final class RecommendedRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rankingRv;

  @NonNull
  public final TextView rankingTitle;

  private RecommendedRankingBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rankingRv, @NonNull TextView rankingTitle) {
    this.rootView = rootView;
    this.rankingRv = rankingRv;
    this.rankingTitle = rankingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only builds the root's layout params for it. Attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recommended_ranking_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedRankingBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rankingRv;
      RecyclerView rankingRv = ViewBindings.findChildViewById(rootView, id);
      if (rankingRv == null) {
        break missingId;
      }

      // Reached only when rankingRv was found, so if both views are absent, rankingRv is the one
      // reported.
      id = R.id.rankingTitle;
      TextView rankingTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankingTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new RecommendedRankingBinding((ConstraintLayout) rootView, rankingRv, rankingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
