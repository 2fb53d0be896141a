/*
 * Binds a card layout whose root is a CardView holding a container, an image view with adjustable
 * aspect ratio, and a caption. inflate creates the layout and passes its root to bind. bind
 * resolves the three children in order and builds the binding only when all of them exist.
 * Otherwise it throws NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.main.maincommon.view.AdjustableAspectRatioImageView;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class CardImageBinding implements ViewBinding {
  /**
   * bind casts the given view to CardView, so the layout's top element must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final AdjustableAspectRatioImageView cardImage;

  @NonNull
  public final TextView cardText;

  private CardImageBinding(@NonNull CardView rootView, @NonNull ConstraintLayout cardContainer,
      @NonNull AdjustableAspectRatioImageView cardImage, @NonNull TextView cardText) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.cardImage = cardImage;
    this.cardText = cardText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists; a caller that wants a detached view passes null and
   * false.
   */
  @NonNull
  public static CardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.cardImage, parent, false);
    // When this is true, parent must be non-null; the view is added after inflation, with its
    // layout parameters already taken from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.cardContainer;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = ResourceIds.cardImage;
      AdjustableAspectRatioImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = ResourceIds.cardText;
      TextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      // The cast runs after all lookups, so missing children are reported before a wrong root
      // type.
      return new CardImageBinding((CardView) rootView, cardContainer, cardImage, cardText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
