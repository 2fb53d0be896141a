/*
 * Inflates or wraps R.layout.make_reserve_dim, taking resource ids from app.res.R, and binds three
 * required ImageViews under its ConstraintLayout root. Both inflate overloads end in bind, which
 * throws naming the first absent id, so a returned binding always holds all three.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.R;

/**
 * Holds the views of R.layout.make reserve dim, the dim panel over a product row with its close, restock and reservation buttons.
 */
public final class MakeReserveDimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView biggerSizeCloseBtn;

  @NonNull
  public final ImageView makeReserveRestockBtn;

  @NonNull
  public final ImageView makeReserveJjgBtn;

  private MakeReserveDimBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView biggerSizeCloseBtn, @NonNull ImageView makeReserveRestockBtn, @NonNull ImageView makeReserveJjgBtn) {
    this.rootView = rootView;
    this.biggerSizeCloseBtn = biggerSizeCloseBtn;
    this.makeReserveRestockBtn = makeReserveRestockBtn;
    this.makeReserveJjgBtn = makeReserveJjgBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeReserveDimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeReserveDimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only informs the root's layout params; the addView call is what attaches it,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.make_reserve_dim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeReserveDimBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Views are checked in declaration order. If biggerSizeCloseBtn exists but
      // makeReserveRestockBtn does not, id is R.id.makeReserveRestockBtn at the break and
      // makeReserveJjgBtn is never searched.
      id = R.id.biggerSizeCloseBtn;
      // The assignment casts the found view to ImageView, so a view of another class with this id
      // throws ClassCastException.
      ImageView biggerSizeCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (biggerSizeCloseBtn == null) {
        break missingId;
      }

      id = R.id.makeReserveRestockBtn;
      ImageView makeReserveRestockBtn = ViewBindings.findChildViewById(rootView, id);
      if (makeReserveRestockBtn == null) {
        break missingId;
      }

      id = R.id.makeReserveJjgBtn;
      ImageView makeReserveJjgBtn = ViewBindings.findChildViewById(rootView, id);
      if (makeReserveJjgBtn == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout for this cast.
      return new MakeReserveDimBinding((ConstraintLayout) rootView, biggerSizeCloseBtn, makeReserveRestockBtn, makeReserveJjgBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
