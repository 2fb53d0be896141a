/*
 * Binds a LinearLayout root holding two ImageViews and two TextViews. Both inflate overloads build
 * the tree from the layout resource and end in bind. bind looks up giftImage, giftBadge,
 * tvGiftName and eventTypeText in that order and throws on the first absent one. R here is
 * imported from app.res rather than app, so the layout and the ids resolve from that class.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.R;

/**
 * Holds the views of R.layout.gwp gift content, the gift picture, badge, name and event type of the gift event sheet.
 */
public final class GwpGiftContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final ImageView giftBadge;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView eventTypeText;

  /**
   * Takes views that bind has already checked; nothing here validates them.
   */
  private GwpGiftContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView giftImage, @NonNull ImageView giftBadge, @NonNull TextView tvGiftName, @NonNull TextView eventTypeText) {
    this.rootView = rootView;
    this.giftImage = giftImage;
    this.giftBadge = giftBadge;
    this.tvGiftName = tvGiftName;
    this.eventTypeText = eventTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GwpGiftContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching; the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GwpGiftContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gwp_gift_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GwpGiftContentBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.giftImage;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      // Checked only after giftImage; this order decides which id the error names when several
      // views are missing.
      id = R.id.giftBadge;
      ImageView giftBadge = ViewBindings.findChildViewById(rootView, id);
      if (giftBadge == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      // Example: if the layout holds the first three views but lacks eventTypeText, three lookups
      // pass and the break leaves id as R.id.eventTypeText.
      id = R.id.eventTypeText;
      TextView eventTypeText = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after all four
      // children are found.
      return new GwpGiftContentBinding((LinearLayout) rootView, giftImage, giftBadge, tvGiftName, eventTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
