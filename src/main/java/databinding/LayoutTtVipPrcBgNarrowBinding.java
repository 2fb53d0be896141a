/*
 * Binds the layout_tt_vip_prc_bg_narrow layout, a LinearLayout root, to seven TextView fields.
 * inflate builds the view tree and hands its root to bind; bind finds the views one by one among
 * the root's descendants and, at the first id it cannot find, throws with that id's resource name
 * instead of returning a partial binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.R;

/**
 * Holds the views of R.layout.layout tt vip prc bg narrow, the struck sale price over the discounted price and rate.
 */
public final class LayoutTtVipPrcBgNarrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final TextView captionText;

  private LayoutTtVipPrcBgNarrowBinding(@NonNull LinearLayout rootView, @NonNull TextView footerText, @NonNull TextView statusText, @NonNull TextView actionText, @NonNull TextView primaryText, @NonNull TextView secondaryText, @NonNull TextView tertiaryText, @NonNull TextView captionText) {
    this.rootView = rootView;
    this.footerText = footerText;
    this.statusText = statusText;
    this.actionText = actionText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTtVipPrcBgNarrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTtVipPrcBgNarrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout parameters; adding
    // it only when attachToParent is true means a null parent is allowed only together with false.
    View root = inflater.inflate(R.layout.layout_tt_vip_prc_bg_narrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTtVipPrcBgNarrowBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order, not screen order: with statusText and captionText both absent,
      // the block is left at statusText and the error names it, so fixing one absent view can
      // reveal the next.
      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.tertiaryText;
      TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // Every one of the seven lookups succeeded to get here; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new LayoutTtVipPrcBgNarrowBinding((LinearLayout) rootView, footerText, statusText, actionText, primaryText, secondaryText, tertiaryText, captionText);
    }
    // id still holds the last lookup tried, which is the absent one; getResourceName turns it into
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
