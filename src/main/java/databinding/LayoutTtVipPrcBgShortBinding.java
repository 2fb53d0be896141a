/*
 * Binds the layout_tt_vip_prc_bg_short layout, a LinearLayout root, to three TextView fields;
 * inflate creates the tree and bind looks each field's view up by id, throwing at the first that
 * is absent.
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
 * Holds the views of R.layout.layout tt vip prc bg short, the plain sale price row with its login link.
 */
public final class LayoutTtVipPrcBgShortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMkrTgCompAmt;

  @NonNull
  public final TextView tvMkrTgCompAmtKr;

  @NonNull
  public final TextView tvLogin;

  private LayoutTtVipPrcBgShortBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMkrTgCompAmt, @NonNull TextView tvMkrTgCompAmtKr, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.tvMkrTgCompAmt = tvMkrTgCompAmt;
    this.tvMkrTgCompAmtKr = tvMkrTgCompAmtKr;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTtVipPrcBgShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTtVipPrcBgShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout parameters at inflation; the root joins it only when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tt_vip_prc_bg_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTtVipPrcBgShortBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids and layout come from app.res.R; the order of these lookups decides which id is
      // reported when more than one is absent, here tvMkrTgCompAmt first and tvLogin last.
      id = R.id.tvMkrTgCompAmt;
      TextView tvMkrTgCompAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvMkrTgCompAmt == null) {
        break missingId;
      }

      id = R.id.tvMkrTgCompAmtKr;
      TextView tvMkrTgCompAmtKr = ViewBindings.findChildViewById(rootView, id);
      if (tvMkrTgCompAmtKr == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // All three views were found; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new LayoutTtVipPrcBgShortBinding((LinearLayout) rootView, tvMkrTgCompAmt, tvMkrTgCompAmtKr, tvLogin);
    }
    // getResourceName turns the stored id into package:type/name, so the message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
