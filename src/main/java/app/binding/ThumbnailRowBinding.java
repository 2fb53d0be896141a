/*
 * Binds a thumbnail_row layout with a ConstraintLayout root: a title, a thumbnail, a subtitle, an
 * action row, its action text and a divider. inflate inflates detached, attaches by hand when
 * asked and then calls bind. bind resolves the six ids in order and builds the binding, or throws
 * a NullPointerException with the resource name of the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ThumbnailRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final View divider;

  private ThumbnailRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView thumbnail, @NonNull TextView subtitleText,
      @NonNull LinearLayout actionRow, @NonNull TextView actionText, @NonNull View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.thumbnail = thumbnail;
    this.subtitleText = subtitleText;
    this.actionRow = actionRow;
    this.actionText = actionText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.thumbnail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThumbnailRowBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup. If row_title and row_thumbnail resolve but row_subtitle
    // does not, the exception names row_subtitle and nothing after it is looked up.
    missingId: {
      id = R.id.row_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.row_thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.row_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.row_actions;
      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      // actionText is found under caption_text, not a row_ id. RecyclerPanelBinding uses the same
      // id for its subtitle, so renaming it affects the lookups in both bindings.
      id = R.id.caption_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.row_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast comes only after all six lookups succeed, so a root of another type fails
      // here with a ClassCastException rather than earlier.
      return new ThumbnailRowBinding((ConstraintLayout) rootView, titleText, thumbnail, subtitleText,
          actionRow, actionText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
