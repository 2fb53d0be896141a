/*
 * Maps the card item layout's root and nine child views onto typed final fields, so callers reach
 * each view without their own lookups. inflate builds the view tree unattached, adds it to the
 * parent only when asked, then hands the root to bind. bind looks up each child by id in a fixed
 * order and constructs the binding only once all are found. A missing child stops the lookups at
 * that point and raises a NullPointerException naming its resource, and a root of the wrong type
 * fails the cast only after every child was found.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import res.LayoutIds;

/**
 * The root must be a ConstraintLayout holding all nine children.
 */
public final class CardItemBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout frameStart;

  @NonNull
  public final FrameLayout frameEnd;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final View overlay;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  /**
   * Private, so bind is the only way to build an instance, and it passes only lookups that were
   * checked non-null.
   */
  private CardItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull ImageView image, @NonNull FrameLayout frameStart, @NonNull FrameLayout frameEnd,
      @NonNull ImageView badge, @NonNull View overlay, @NonNull ImageView checkIcon,
      @NonNull TextView nameText, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.frameStart = frameStart;
    this.frameEnd = frameEnd;
    this.badge = badge;
    this.overlay = overlay;
    this.checkIcon = checkIcon;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the first child that
    // was not found; e.g. if badge is missing, the message names badge's resource even when
    // checkIcon is also absent.
    int id;
    // Labeled block: any break skips the constructor and falls through to the throw below, so all
    // nine checks share one error path.
    missingId: {
      id = ResourceIds.card;
      // Returns null when no view under the root has this id; the typed assignment casts the
      // match, so a view of another class raises ClassCastException here.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ResourceIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.frameStart;
      FrameLayout frameStart = ViewBindings.findChildViewById(rootView, id);
      if (frameStart == null) {
        break missingId;
      }

      id = ResourceIds.frameEnd;
      FrameLayout frameEnd = ViewBindings.findChildViewById(rootView, id);
      if (frameEnd == null) {
        break missingId;
      }

      id = ResourceIds.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ResourceIds.cardOverlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = ResourceIds.checkIcon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = ResourceIds.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The root cast runs only after all nine children resolved, so a non-ConstraintLayout root
      // surfaces here as ClassCastException rather than as the missing-id error.
      return new CardItemBinding((ConstraintLayout) rootView, card, image, frameStart, frameEnd,
          badge, overlay, checkIcon, nameText, priceText);
    }
    // Turns the numeric id into its full resource name, so the error names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params from it
        // without adding the view.
        View root = inflater.inflate(LayoutIds.cardItem, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws when the view may already be added
        // to the parent.
        return bind(root);
    }
}
