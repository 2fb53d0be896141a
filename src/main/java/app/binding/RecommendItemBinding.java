/*
 * Wraps an inflated recommend_item layout and exposes its three child views as non-null fields.
 * Both inflate overloads end in bind, which looks the children up by id in a fixed order and
 * builds the object only when every one is found. Otherwise it throws, naming the first missing
 * id. The constructor is private, so bind is the only way to get an instance.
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
 * Holds the views of R.layout.recommend_item.
 */
public final class RecommendItemBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to ConstraintLayout, so a root of any
   * other class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView newText;

  @NonNull
  public final ConstraintLayout popListContainer;

  @NonNull
  public final TextView searchWord;

  private RecommendItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView newText, @NonNull ConstraintLayout popListContainer, @NonNull TextView searchWord) {
    this.rootView = rootView;
    this.newText = newText;
    this.popListContainer = popListContainer;
    this.searchWord = searchWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false every time, so the root itself comes back rather than the
    // parent. When attachToParent is true the root is added by hand, which needs a non-null parent
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendItemBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: if newText is found but popListContainer is not, id still holds
      // R.id.popListContainer at the break, and the exception message names that resource.
      id = R.id.newText;
      TextView newText = ViewBindings.findChildViewById(rootView, id);
      if (newText == null) {
        break missingId;
      }

      id = R.id.popListContainer;
      ConstraintLayout popListContainer = ViewBindings.findChildViewById(rootView, id);
      if (popListContainer == null) {
        break missingId;
      }

      id = R.id.searchWord;
      TextView searchWord = ViewBindings.findChildViewById(rootView, id);
      if (searchWord == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, so none of the public fields is ever null.
      return new RecommendItemBinding((ConstraintLayout) rootView, newText, popListContainer, searchWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
