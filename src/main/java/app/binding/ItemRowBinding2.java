/*
 * Wraps an item row layout with a title, a subtitle, a divider, a row of actions and three close,
 * exit and retry controls, exposing each as a typed field. inflate builds the tree and passes it
 * to bind. bind looks up eight required children under the root, five through ResourceIds and
 * three through the app's generated R class, and throws naming the first one missing. The private
 * constructor only stores what bind found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class ItemRowBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayoutCompat, so the element under rowActionLayout must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat actionRow;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Kept as a plain View, so any view type with this ID passes bind; btnExit and btnRetry below
   * must be TextViews.
   */
  @NonNull
  public final View btnCloseContainer;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final TextView btnRetry;

  private ItemRowBinding2(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat actionRow,
      @NonNull ConstraintLayout container, @NonNull View divider, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull View btnCloseContainer, @NonNull TextView btnExit,
      @NonNull TextView btnRetry) {
    this.rootView = rootView;
    this.btnCloseContainer = btnCloseContainer;
    this.btnExit = btnExit;
    this.btnRetry = btnRetry;
    this.actionRow = actionRow;
    this.container = container;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; parent only supplies layout params, and addView runs when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowBinding2 bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = ResourceIds.rowContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.rowTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.rowActionLayout;
      LinearLayoutCompat actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = ResourceIds.rowSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.rowDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The last three IDs come from the generated R class rather than ResourceIds. They follow
      // the same break-on-null rule and are checked after the five row views, so a missing
      // rowDivider is reported before any of them.
      id = com.renlavel.lottedutyfree.R.id.btnCloseContainer;
      View btnCloseContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseContainer == null) {
        break missingId;
      }

      id = com.renlavel.lottedutyfree.R.id.btnExit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = com.renlavel.lottedutyfree.R.id.btnRetry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter list, where actionRow comes first, not the
      // order of the lookups.
      return new ItemRowBinding2((ConstraintLayout) rootView, actionRow, container, divider,
          subtitleText, titleText, btnCloseContainer, btnExit, btnRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
