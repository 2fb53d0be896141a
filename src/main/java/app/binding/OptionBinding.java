/*
 * Binds an option row layout: inflate builds it from its layout resource, and bind gathers eleven
 * required children under a ConstraintLayout root. These are three dividers, an indicator, header
 * and body containers, an icon, title and subtitle texts, and two further containers. Each lookup
 * sets id before searching, so when a child is absent the labeled block exits and the
 * NullPointerException names that child's resource. Construction only happens after every lookup
 * succeeds, so no field is left null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class OptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final View indicator;

  @NonNull
  public final View midDivider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Looked up by an ID from the application's own generated R class rather than ResourceIds. The
   * inflated tree must still contain a view with that ID, or bind throws.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clListTypeAreaContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSortOptionContainer;

  private OptionBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
      @NonNull ConstraintLayout body, @NonNull ConstraintLayout header, @NonNull View indicator,
      @NonNull View midDivider, @NonNull ImageView icon, @NonNull View topDivider,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull androidx.constraintlayout.widget.ConstraintLayout clListTypeAreaContainer, @NonNull androidx.constraintlayout.widget.ConstraintLayout clSortOptionContainer) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.body = body;
    this.header = header;
    this.indicator = indicator;
    this.midDivider = midDivider;
    this.icon = icon;
    this.topDivider = topDivider;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.clListTypeAreaContainer = clListTypeAreaContainer;
    this.clSortOptionContainer = clSortOptionContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when attachToParent is true; that case requires a
    // non-null parent.
    View root = inflater.inflate(ResourceIds2.option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionBinding bind(@NonNull View rootView) {
    int id;
    // Only the first absent child is reported, in the order of the checks below. For example, a
    // layout lacking both option_icon and option_title reports option_icon.
    missingId: {
      id = ResourceIds.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ResourceIds.option_body;
      ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = ResourceIds.option_header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ResourceIds.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ResourceIds.mid_divider;
      View midDivider = ViewBindings.findChildViewById(rootView, id);
      if (midDivider == null) {
        break missingId;
      }

      id = ResourceIds.option_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = ResourceIds.option_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.option_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // These two IDs come from a different R class than the rest, but they follow the same
      // break-on-null rule.
      id = com.renlavel.lottedutyfree.R.id.clListTypeAreaContainer;
      androidx.constraintlayout.widget.ConstraintLayout clListTypeAreaContainer = ViewBindings.findChildViewById(rootView, id);
      if (clListTypeAreaContainer == null) {
        break missingId;
      }

      id = com.renlavel.lottedutyfree.R.id.clSortOptionContainer;
      androidx.constraintlayout.widget.ConstraintLayout clSortOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSortOptionContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a different root type throws
      // ClassCastException even after all lookups have passed.
      return new OptionBinding((ConstraintLayout) rootView, bottomDivider, body, header,
          indicator, midDivider, icon, topDivider, subtitleText, titleText, clListTypeAreaContainer, clSortOptionContainer);
    }
    // getResourceName converts the stored numeric ID into its full resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
