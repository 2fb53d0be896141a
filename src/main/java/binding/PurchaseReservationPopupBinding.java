/*
 * Binds the purchase reservation popup, a ConstraintLayout root holding a guideline, a
 * ConstraintLayout used as the close control, and the tooltip text. inflate creates the layout,
 * optionally adds it to a parent, and passes the root to bind. bind checks the three ids in order
 * and throws, naming the first one that is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.purchase_reservation_popup.
 */
public final class PurchaseReservationPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so this field exposes only View methods, whatever class the layout gives
   * the guideline.
   */
  @NonNull
  public final View guideline;

  /**
   * A ConstraintLayout rather than a button; nothing in this class attaches a click listener to
   * it.
   */
  @NonNull
  public final ConstraintLayout toolTipCloseBtn;

  @NonNull
  public final TextView tooltipText;

  private PurchaseReservationPopupBinding(@NonNull ConstraintLayout rootView, @NonNull View guideline, @NonNull ConstraintLayout toolTipCloseBtn, @NonNull TextView tooltipText) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.toolTipCloseBtn = toolTipCloseBtn;
    this.tooltipText = tooltipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseReservationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseReservationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout's own root can be returned. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.purchase_reservation_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseReservationPopupBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.toolTipCloseBtn;
      ConstraintLayout toolTipCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (toolTipCloseBtn == null) {
        break missingId;
      }

      id = R.id.tooltipText;
      TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new PurchaseReservationPopupBinding((ConstraintLayout) rootView, guideline, toolTipCloseBtn, tooltipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
