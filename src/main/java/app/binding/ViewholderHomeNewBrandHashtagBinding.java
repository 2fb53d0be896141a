/*
 * Gives typed access to a hashtag row: an inner FrameLayout and its text inside a FrameLayout
 * root. inflate creates the tree and defers to bind, which resolves hashtagLayout then hashtagText
 * and stops at the first one it cannot find.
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
 * Holds the views of R.layout.viewholder_home_new_brand_hashtag that NewBrandCatAdapter, NewBrandCatViewHolder reads.
 */
public final class ViewholderHomeNewBrandHashtagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout hashtagLayout;

  @NonNull
  public final TextView hashtagText;

  private ViewholderHomeNewBrandHashtagBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout hashtagLayout, @NonNull TextView hashtagText) {
    this.rootView = rootView;
    this.hashtagLayout = hashtagLayout;
    this.hashtagText = hashtagText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderHomeNewBrandHashtagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderHomeNewBrandHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_home_new_brand_hashtag, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly; the one-argument inflate always passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderHomeNewBrandHashtagBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hashtagLayout;
      FrameLayout hashtagLayout = ViewBindings.findChildViewById(rootView, id);
      if (hashtagLayout == null) {
        break missingId;
      }

      // Reached only once hashtagLayout was found, so when both views are missing the exception
      // names hashtagLayout.
      id = R.id.hashtagText;
      TextView hashtagText = ViewBindings.findChildViewById(rootView, id);
      if (hashtagText == null) {
        break missingId;
      }

      return new ViewholderHomeNewBrandHashtagBinding((FrameLayout) rootView, hashtagLayout, hashtagText);
    }
    // getResourceName gives the full name in package:type/entry form, so the message ends with the
    // package followed by :id/ and the entry, such as hashtagText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
