/*
 * Resolves the nine required children of item_gift, including a nested binding for the included
 * info block, so a gift row can be filled without further lookups. inflate builds or attaches the
 * tree and delegates to bind, which checks the children in order and leaves through one labeled
 * block at the first absent view. The info block is found as a plain View and then wrapped by
 * ItemGiftInfoBinding.bind, so its rules, such as a LinearLayout root, apply too.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.item_gift, one gift of a product's gift-with-purchase list: the
 * clickable area with image, badge, title, subtitle and price, the included info block and the rows
 * of conditions.
 */
public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGiftClickArea;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout badgeLayout;

  @NonNull
  public final TextView giftBadge;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout rowContainer;

  /**
   * A nested binding, not a view: callers reach the info block's root through infoBlock.getRoot().
   */
  @NonNull
  public final ItemGiftInfoBinding infoBlock;

  private ItemGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clGiftClickArea, @NonNull ImageView imageView, @NonNull LinearLayout badgeLayout, @NonNull TextView giftBadge, @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView priceText, @NonNull LinearLayout rowContainer, @NonNull ItemGiftInfoBinding infoBlock) {
    this.rootView = rootView;
    this.clGiftClickArea = clGiftClickArea;
    this.imageView = imageView;
    this.badgeLayout = badgeLayout;
    this.giftBadge = giftBadge;
    this.title = title;
    this.subtitle = subtitle;
    this.priceText = priceText;
    this.rowContainer = rowContainer;
    this.infoBlock = infoBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the call returns the gift root rather than the parent; when
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clGiftClickArea;
      ConstraintLayout clGiftClickArea = ViewBindings.findChildViewById(rootView, id);
      if (clGiftClickArea == null) {
        break missingId;
      }

      // Generic ids such as imageView and title are searched only below this root, so views with
      // the same ids elsewhere on the screen are not matched.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.badgeLayout;
      LinearLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.giftBadge;
      TextView giftBadge = ViewBindings.findChildViewById(rootView, id);
      if (giftBadge == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.rowContainer;
      LinearLayout rowContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowContainer == null) {
        break missingId;
      }

      id = R.id.infoBlock;
      // Looked up as a plain View because the included layout decides the root type; the nested
      // bind casts it.
      View infoBlock = ViewBindings.findChildViewById(rootView, id);
      if (infoBlock == null) {
        break missingId;
      }
      // Runs only after the null check above; a root that is not a LinearLayout makes the nested
      // cast throw ClassCastException instead of the missing-view error.
      ItemGiftInfoBinding binding_infoBlock = ItemGiftInfoBinding.bind(infoBlock);

      return new ItemGiftBinding((ConstraintLayout) rootView, clGiftClickArea, imageView, badgeLayout, giftBadge, title, subtitle, priceText, rowContainer, binding_infoBlock);
    }
    // Reached only by a break, with id naming the failed lookup. For example, a missing priceText
    // skips the rowContainer and infoBlock lookups and the message reports priceText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
