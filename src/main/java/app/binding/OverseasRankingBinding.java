/*
 * Gives typed access to a ranking block's title, subtitle and list views. inflate builds the
 * layout and forwards its root to bind. bind resolves rv_ranking, then tv_sub_title, then
 * tv_title, and builds the binding only when all three are found. The first missing one stops the
 * lookups and is reported by resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of R.layout.overseas_ranking_item.
 */
public final class OverseasRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRanking;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private OverseasRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRanking,
      @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvRanking = rvRanking;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverseasRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout parameters; use the three-argument form when the
    // row's layout_ sizes must come from its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverseasRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is left to the check below.
    View root = inflater.inflate(R.layout.overseas_ranking_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverseasRankingBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // Lookup order decides the message: if both rv_ranking and tv_title are missing, the exception
    // names rv_ranking because it is checked first.
    missingId: {
      id = R.id.rv_ranking;
      RecyclerView rvRanking = ViewBindings.findChildViewById(rootView, id);
      if (rvRanking == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // child was found.
      return new OverseasRankingBinding((ConstraintLayout) rootView, rvRanking, tvSubTitle, tvTitle);
    }
    // getResourceName turns the numeric id left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
