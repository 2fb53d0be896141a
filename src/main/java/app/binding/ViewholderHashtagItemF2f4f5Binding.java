/*
 * Binds a hashtag item layout, holding its FrameLayout root plus a second FrameLayout found by the
 * rootLayout id and a text view. Inflation ends in bind, which looks up rootLayout then textView
 * and throws on the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

/**
 * Holds the views of R.layout.viewholder_hashtag_item_f2f4f5 that KeywordCategoryAdapter, KeywordCategoryViewHolder reads.
 */
public final class ViewholderHashtagItemF2f4f5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held apart from rootView: this field is whatever view bind finds under the rootLayout id,
   * while rootView is the view passed to bind; both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView textView;

  private ViewholderHashtagItemF2f4f5Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderHashtagItemF2f4f5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderHashtagItemF2f4f5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params and is attached to by addView only when asked, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_hashtag_item_f2f4f5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderHashtagItemF2f4f5Binding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rootLayout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      // If rootLayout is present but textView absent, the message names textView; an absent
      // rootLayout is reported first whatever the state of textView.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ViewholderHashtagItemF2f4f5Binding((FrameLayout) rootView, rootLayout, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
