/*
 * Binds a price layout of two icons, three RelativeLayout rows and five labels under a
 * ConstraintLayout root. inflate builds and optionally attaches the tree, then bind resolves the
 * ten children in a fixed order. The first ID not found makes bind throw a NullPointerException
 * naming it. The root is cast once and stored both as the private root and as the public
 * innerLayout, so both fields refer to one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class PriceBinding implements ViewBinding {
  public final RelativeLayout priceRow1;

  public final RelativeLayout priceRow2;

  public final RelativeLayout priceRow3;

  public final TextView label1;

  public final TextView label2;

  public final TextView label3;

  public final TextView label4;

  public final TextView label5;

  public final ImageView iconLeft;

  public final ImageView iconRight;

  /**
   * Same instance as root; changes to its children or constraints show through getRoot() as well.
   */
  public final ConstraintLayout innerLayout;

  private final ConstraintLayout root;

  private PriceBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconLeft,
      @NonNull ImageView iconRight, @NonNull ConstraintLayout innerLayout,
      @NonNull RelativeLayout priceRow1, @NonNull RelativeLayout priceRow2,
      @NonNull RelativeLayout priceRow3, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView label3, @NonNull TextView label4,
      @NonNull TextView label5) {
    this.root = root;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.innerLayout = innerLayout;
    this.priceRow1 = priceRow1;
    this.priceRow2 = priceRow2;
    this.priceRow3 = priceRow3;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; a non-null parent only shapes the root's layout params.
    View root = inflater.inflate(ResourceIds2.price, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here, leaving id set to the missing view's ID for the message after
    // the block.
    missingId: {
      id = ResourceIds.iconLeft;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = ResourceIds.iconRight;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      // The root view doubles as the inner layout.
      ConstraintLayout innerLayout = (ConstraintLayout) rootView;

      // The root cast runs after the two icon lookups, so a missing icon is reported before a
      // wrong root type would raise ClassCastException.
      id = ResourceIds.priceRow1;
      RelativeLayout priceRow1 = ViewBindings.findChildViewById(rootView, id);
      if (priceRow1 == null) {
        break missingId;
      }

      id = ResourceIds.priceRow2;
      RelativeLayout priceRow2 = ViewBindings.findChildViewById(rootView, id);
      if (priceRow2 == null) {
        break missingId;
      }

      id = ResourceIds.priceRow3;
      RelativeLayout priceRow3 = ViewBindings.findChildViewById(rootView, id);
      if (priceRow3 == null) {
        break missingId;
      }

      id = ResourceIds.priceLabel1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = ResourceIds.priceLabel2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = ResourceIds.priceLabel3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = ResourceIds.priceLabel4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = ResourceIds.priceLabel5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      // innerLayout is rootView already cast, so it is passed as both the root and the innerLayout
      // argument without a second cast.
      return new PriceBinding(innerLayout, iconLeft, iconRight, innerLayout,
          priceRow1, priceRow2, priceRow3, label1, label2, label3, label4, label5);
    }
    // Reached only through a break; getResourceName gives the readable name of the ID that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
