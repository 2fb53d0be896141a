/*
 * Wraps the number-one best product item layout, exposing only its ConstraintLayout root. Both
 * inflate overloads pass their result to bind, which checks for a null root and casts it, because
 * the layout declares no child ids to look up.
 */
package com.renlavel.lottedutyfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.viewholder_ranking_best_product_rv_item_no1.
 */
public final class ViewholderRankingBestProductRvItemNo1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewholderRankingBestProductRvItemNo1Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderRankingBestProductRvItemNo1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRankingBestProductRvItemNo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so root is always the layout root; a true flag with a
    // null parent throws.
    View root = inflater.inflate(R.layout.viewholder_ranking_best_product_rv_item_no1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRankingBestProductRvItemNo1Binding bind(@NonNull View rootView) {
    // The only validation here, because there are no children to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewholderRankingBestProductRvItemNo1Binding((ConstraintLayout) rootView);
  }
}
