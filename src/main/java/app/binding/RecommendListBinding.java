/*
 * Wraps an inflated recommend_list layout and exposes ten child views, item1 to item10, as plain
 * View fields. inflate produces the root and hands it to bind, which fetches each id in turn. The
 * binding is constructed only when all ten are present. The first absent id stops the search and
 * becomes the subject of a NullPointerException, so a call reports at most one missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of R.layout.recommend_list.
 */
public final class RecommendListBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is typed ConstraintLayout because bind casts the root to that
   * class after the lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The items are typed View, so callers get no widget-specific methods without a cast of their
   * own. Each is non-null because the constructor runs only after every lookup succeeds.
   */
  @NonNull
  public final View item1;

  @NonNull
  public final View item10;

  @NonNull
  public final View item2;

  @NonNull
  public final View item3;

  @NonNull
  public final View item4;

  @NonNull
  public final View item5;

  @NonNull
  public final View item6;

  @NonNull
  public final View item7;

  @NonNull
  public final View item8;

  @NonNull
  public final View item9;

  private RecommendListBinding(@NonNull ConstraintLayout rootView, @NonNull View item1, @NonNull View item10, @NonNull View item2, @NonNull View item3, @NonNull View item4, @NonNull View item5, @NonNull View item6, @NonNull View item7, @NonNull View item8, @NonNull View item9) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item10 = item10;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.item8 = item8;
    this.item9 = item9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. An attachToParent of true adds the root manually and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendListBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order item1, item10, item2 and so on to item9, not in numeric order. If
      // item2 and item10 are both missing, the exception names item10, because it is checked
      // second.
      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item10;
      View item10 = ViewBindings.findChildViewById(rootView, id);
      if (item10 == null) {
        break missingId;
      }

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      View item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      View item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.item6;
      View item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }

      id = R.id.item7;
      View item7 = ViewBindings.findChildViewById(rootView, id);
      if (item7 == null) {
        break missingId;
      }

      id = R.id.item8;
      View item8 = ViewBindings.findChildViewById(rootView, id);
      if (item8 == null) {
        break missingId;
      }

      id = R.id.item9;
      View item9 = ViewBindings.findChildViewById(rootView, id);
      if (item9 == null) {
        break missingId;
      }

      // The argument order matches the lookup order, so item10 sits in the second slot. All
      // arguments are View, so a swapped pair here would compile and silently bind a view to the
      // wrong field.
      return new RecommendListBinding((ConstraintLayout) rootView, item1, item10, item2, item3, item4, item5, item6, item7, item8, item9);
    }
    // getResourceName turns the int id into its full resource name for the message. It throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
