/*
 * Binds a layout that combines a RecyclerView list, a header image, five RelativeLayout slots and
 * a footer text under a ConstraintLayout root. The one-argument inflate delegates to the
 * three-argument form with no parent, and that form inflates and optionally attaches. Both end in
 * bind, which checks the eight children in order and throws a NullPointerException naming the
 * first absent ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class RecyclerListBinding4 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind sets only this reference; no adapter or layout manager is assigned anywhere shown here.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RelativeLayout slotOne;

  @NonNull
  public final RelativeLayout slotTwo;

  @NonNull
  public final RelativeLayout slotThree;

  @NonNull
  public final RelativeLayout slotFour;

  @NonNull
  public final RelativeLayout slotFive;

  @NonNull
  public final TextView footer;

  private RecyclerListBinding4(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull ImageView headerImage, @NonNull RelativeLayout slotOne,
      @NonNull RelativeLayout slotTwo, @NonNull RelativeLayout slotThree,
      @NonNull RelativeLayout slotFour, @NonNull RelativeLayout slotFive,
      @NonNull TextView footer) {
    this.rootView = rootView;
    this.list = list;
    this.headerImage = headerImage;
    this.slotOne = slotOne;
    this.slotTwo = slotTwo;
    this.slotThree = slotThree;
    this.slotFour = slotFour;
    this.slotFive = slotFive;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding4 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the inflated root gets no layout params from a
    // parent and is added nowhere. The caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. With attachToParent true the view is added here, which needs
    // parent to be non-null even though the parameter is marked nullable.
    View root = inflater.inflate(ResourceIds2.recycler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding4 bind(@NonNull View rootView) {
    int id;
    // Each of the five slot IDs is required, so a layout with fewer slots fails at the first
    // absent one. For example, without slot_four the message names slot_four.
    missingId: {
      id = ResourceIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = ResourceIds.slot_one;
      RelativeLayout slotOne = ViewBindings.findChildViewById(rootView, id);
      if (slotOne == null) {
        break missingId;
      }

      id = ResourceIds.slot_two;
      RelativeLayout slotTwo = ViewBindings.findChildViewById(rootView, id);
      if (slotTwo == null) {
        break missingId;
      }

      id = ResourceIds.slot_three;
      RelativeLayout slotThree = ViewBindings.findChildViewById(rootView, id);
      if (slotThree == null) {
        break missingId;
      }

      id = ResourceIds.slot_four;
      RelativeLayout slotFour = ViewBindings.findChildViewById(rootView, id);
      if (slotFour == null) {
        break missingId;
      }

      id = ResourceIds.slot_five;
      RelativeLayout slotFive = ViewBindings.findChildViewById(rootView, id);
      if (slotFive == null) {
        break missingId;
      }

      // The footer field comes from the footer_text ID.
      id = ResourceIds.footer_text;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Built only once all eight lookups succeed. The root cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new RecyclerListBinding4((ConstraintLayout) rootView, list, headerImage, slotOne,
          slotTwo, slotThree, slotFour, slotFive, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
