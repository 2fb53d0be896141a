/*
 * Wraps the grid-item layout and holds references to two images, three RelativeLayout rows and six
 * captions. The root ConstraintLayout is stored twice, as the binding root and as the content
 * field. inflate builds the tree and passes it to bind. bind looks up the children in declaration
 * order and throws, naming the first missing id. Every field is final and set once, so a binding
 * stays tied to the view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

/**
 * View binding for an item with two images, three rows and six captions;
 * the root is also exposed as {@code content}.
 */
public final class GridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @UiThread
  @NonNull
  public static GridItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent gives layout parameters during inflation, while attachment is left to addView;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.gridItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @UiThread
  @NonNull
  public static GridItemBinding bind(final @NonNull View rootView) {
    // Tracks the current lookup; a break leaves it on the failed id, so the error names the exact
    // missing view.
    int id;
    missingId: {
      id = ResourceIds.thumbnailImage;
      final ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }
      id = ResourceIds.badgeImage;
      final ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }
      // This cast sits after the two image lookups: if thumbnail or badge is missing, the
      // missing-view exception comes first, otherwise a non-ConstraintLayout root fails here with
      // ClassCastException.
      final ConstraintLayout content = (ConstraintLayout) rootView;
      id = ResourceIds.firstRow;
      final RelativeLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }
      id = ResourceIds.secondRow;
      final RelativeLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }
      id = ResourceIds.thirdRow;
      final RelativeLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }
      // Captions are checked from caption1 to caption6; a layout missing caption2 and caption5
      // reports caption2 only.
      id = ResourceIds.caption1;
      final TextView caption1 = ViewBindings.findChildViewById(rootView, id);
      if (caption1 == null) {
        break missingId;
      }
      id = ResourceIds.caption2;
      final TextView caption2 = ViewBindings.findChildViewById(rootView, id);
      if (caption2 == null) {
        break missingId;
      }
      id = ResourceIds.caption3;
      final TextView caption3 = ViewBindings.findChildViewById(rootView, id);
      if (caption3 == null) {
        break missingId;
      }
      id = ResourceIds.caption4;
      final TextView caption4 = ViewBindings.findChildViewById(rootView, id);
      if (caption4 == null) {
        break missingId;
      }
      id = ResourceIds.caption5;
      final TextView caption5 = ViewBindings.findChildViewById(rootView, id);
      if (caption5 == null) {
        break missingId;
      }
      id = ResourceIds.caption6;
      final TextView caption6 = ViewBindings.findChildViewById(rootView, id);
      if (caption6 == null) {
        break missingId;
      }
      // content is passed both as the root and as the content field, so getRoot() and content
      // return the same object.
      return new GridItemBinding(content, thumbnail, badge, content, firstRow, secondRow, thirdRow, caption1, caption2, caption3, caption4, caption5, caption6);
    }
    // For example, a missing thirdRow leaves id at thirdRow, and its resource name completes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private GridItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView thumbnail, @NonNull final ImageView badge,
      @NonNull final ConstraintLayout content, @NonNull final RelativeLayout firstRow,
      @NonNull final RelativeLayout secondRow, @NonNull final RelativeLayout thirdRow,
      @NonNull final TextView caption1, @NonNull final TextView caption2,
      @NonNull final TextView caption3, @NonNull final TextView caption4,
      @NonNull final TextView caption5, @NonNull final TextView caption6) {
    this.root = rootView;
    this.thumbnail = thumbnail;
    this.badge = badge;
    this.content = content;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.caption1 = caption1;
    this.caption2 = caption2;
    this.caption3 = caption3;
    this.caption4 = caption4;
    this.caption5 = caption5;
    this.caption6 = caption6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView badge;

  /**
   * The same instance getRoot() returns, exposed again under its own field name.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final RelativeLayout secondRow;

  @NonNull
  public final RelativeLayout thirdRow;

  @NonNull
  public final TextView caption1;

  @NonNull
  public final TextView caption2;

  @NonNull
  public final TextView caption3;

  @NonNull
  public final TextView caption4;

  @NonNull
  public final TextView caption5;

  @NonNull
  public final TextView caption6;
}
