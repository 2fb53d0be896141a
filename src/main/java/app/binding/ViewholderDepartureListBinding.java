/*
 * Binds the departure list item layout: a FrameLayout root with an inner FrameLayout container, an
 * image view and four text views. Both inflate overloads end in bind, which resolves the six ids
 * alphabetically, returns a fully populated binding when all exist, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

/**
 * Holds the views of R.layout.viewholder_departure_list that DepartureProductAdapter, DepartureProductViewHolder reads.
 */
public final class ViewholderDepartureListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout itemContainer;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView subtitle;

  /**
   * Arguments follow alphabetical id order, and four of them are TextViews, so passing firstText
   * and secondText, or footerText and subtitle, in swapped places would compile but bind the wrong
   * views.
   */
  private ViewholderDepartureListBinding(@NonNull FrameLayout rootView, @NonNull TextView firstText, @NonNull TextView footerText, @NonNull ImageView imageView, @NonNull FrameLayout itemContainer, @NonNull TextView secondText, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.footerText = footerText;
    this.imageView = imageView;
    this.itemContainer = itemContainer;
    this.secondText = secondText;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDepartureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDepartureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; when attachToParent is true the parent
    // must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.viewholder_departure_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDepartureListBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With firstText present but footerText absent, the block breaks at the second check and the
      // message names footerText, since id was set to it just before that lookup.
      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.itemContainer;
      FrameLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The final cast requires a FrameLayout root; any other root class throws ClassCastException
      // even though every child was found.
      return new ViewholderDepartureListBinding((FrameLayout) rootView, firstText, footerText, imageView, itemContainer, secondText, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
