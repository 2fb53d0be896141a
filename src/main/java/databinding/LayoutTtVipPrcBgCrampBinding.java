/*
 * Binds the layout_tt_vip_prc_bg_cramp layout, whose root is a LinearLayout, to three TextView
 * fields: inflate builds the tree and passes its root to bind, which looks each view up by id and
 * throws on the first one absent.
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
 * Holds the views of R.layout.layout tt vip prc bg cramp, the sale price with its local amount on the same or the next line.
 */
public final class LayoutTtVipPrcBgCrampBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSaleAmt;

  @NonNull
  public final TextView tvSaleAmtKr;

  @NonNull
  public final TextView tvSaleAmtKrCrmp;

  private LayoutTtVipPrcBgCrampBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSaleAmt, @NonNull TextView tvSaleAmtKr, @NonNull TextView tvSaleAmtKrCrmp) {
    this.rootView = rootView;
    this.tvSaleAmt = tvSaleAmt;
    this.tvSaleAmtKr = tvSaleAmtKr;
    this.tvSaleAmtKrCrmp = tvSaleAmtKrCrmp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTtVipPrcBgCrampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTtVipPrcBgCrampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is added to it by hand when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tt_vip_prc_bg_cramp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTtVipPrcBgCrampBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Layout and ids come from app.res.R; lookups run in field order, so with tvSaleAmt and
      // tvSaleAmtKr both absent the error names tvSaleAmt.
      id = R.id.tvSaleAmt;
      TextView tvSaleAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleAmt == null) {
        break missingId;
      }

      id = R.id.tvSaleAmtKr;
      TextView tvSaleAmtKr = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleAmtKr == null) {
        break missingId;
      }

      id = R.id.tvSaleAmtKrCrmp;
      TextView tvSaleAmtKrCrmp = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleAmtKrCrmp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutTtVipPrcBgCrampBinding((LinearLayout) rootView, tvSaleAmt, tvSaleAmtKr, tvSaleAmtKrCrmp);
    }
    // getResourceName gives the id's package:type/name, so the message ends in id/ and the view's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
