/*
 * Wraps an inflated related_keyword layout, a ConstraintLayout root with one TextView,
 * keywordText. bind fails with a NullPointerException naming keywordText's id if it is absent, and
 * otherwise casts the root and builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of R.layout.related_keyword.
 */
public final class RelatedKeywordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView keywordText;

  private RelatedKeywordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView keywordText) {
    this.rootView = rootView;
    this.keywordText = keywordText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. With attachToParent true the root is added here, which throws
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.related_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedKeywordBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The single required child, so every missing-view failure of this method names keywordText.
      id = R.id.keywordText;
      TextView keywordText = ViewBindings.findChildViewById(rootView, id);
      if (keywordText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new RelatedKeywordBinding((ConstraintLayout) rootView, keywordText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
