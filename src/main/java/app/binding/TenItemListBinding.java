/*
 * Binds a ConstraintLayout-rooted layout containing ten included avatar cards and two compat
 * linear containers. bind checks twelve ids: left first, then the ten cards from one to ten, then
 * btens. Each card view is wrapped at once in its own nested binding. A missing id ends the
 * lookups and throws with the name of the first absent id, while inflate inflates the layout and
 * calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class TenItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are declared in an order unrelated to the card numbers (one, ten, three, two, seven,
   * and so on); the constructor follows this same order, not the numeric order in which bind finds
   * the cards.
   */
  @NonNull
  public final AvatarCardBinding avatarCardOne;

  @NonNull
  public final AvatarCardBinding avatarCardTen;

  @NonNull
  public final AvatarCardBinding avatarCardThree;

  @NonNull
  public final AvatarCardBinding avatarCardTwo;

  @NonNull
  public final AvatarCardBinding avatarCardSeven;

  @NonNull
  public final AvatarCardBinding avatarCardEight;

  @NonNull
  public final AvatarCardBinding avatarCardFive;

  @NonNull
  public final AvatarCardBinding avatarCardSix;

  @NonNull
  public final AvatarCardBinding avatarCardFour;

  @NonNull
  public final AvatarCardBinding avatarCardNine;

  /**
   * Looked up last, after all ten cards, so its absence is reported only when every card was
   * found.
   */
  @NonNull
  public final LinearLayoutCompat btens;

  /**
   * Checked first in bind, so a layout missing it fails before any card is bound.
   */
  @NonNull
  public final LinearLayoutCompat left;

  private TenItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarCardBinding avatarCardOne, @NonNull AvatarCardBinding avatarCardTen,
      @NonNull AvatarCardBinding avatarCardThree, @NonNull AvatarCardBinding avatarCardTwo,
      @NonNull AvatarCardBinding avatarCardSeven, @NonNull AvatarCardBinding avatarCardEight,
      @NonNull AvatarCardBinding avatarCardFive, @NonNull AvatarCardBinding avatarCardSix,
      @NonNull AvatarCardBinding avatarCardFour, @NonNull AvatarCardBinding avatarCardNine,
      @NonNull LinearLayoutCompat btens, @NonNull LinearLayoutCompat left) {
    this.rootView = rootView;
    this.avatarCardOne = avatarCardOne;
    this.avatarCardTen = avatarCardTen;
    this.avatarCardThree = avatarCardThree;
    this.avatarCardTwo = avatarCardTwo;
    this.avatarCardSeven = avatarCardSeven;
    this.avatarCardEight = avatarCardEight;
    this.avatarCardFive = avatarCardFive;
    this.avatarCardSix = avatarCardSix;
    this.avatarCardFour = avatarCardFour;
    this.avatarCardNine = avatarCardNine;
    this.btens = btens;
    this.left = left;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TenItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, using parent only for
    // layout params; addView then attaches it when asked.
    View root = inflater.inflate(ResourceIds2.ten_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout root and a ConstraintLayout; ids are searched among its
   * descendants, never on the root itself.
   */
  @NonNull
  public static TenItemListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before searching, so the exception below names the step that failed;
      // with cards four and nine absent, the lookups stop at four and that id is reported.
      id = ResourceIds.left;
      LinearLayoutCompat left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = ResourceIds.avatar_card_one;
      View avatarCardOne = ViewBindings.findChildViewById(rootView, id);
      if (avatarCardOne == null) {
        break missingId;
      }
      // The card is bound as soon as it is found, so a failure inside that nested bind happens
      // before later cards are looked up.
      AvatarCardBinding binding_avatarCardOne = AvatarCardBinding.bind(avatarCardOne);

      id = ResourceIds.avatar_card_two;
      View avatarCardTwo = ViewBindings.findChildViewById(rootView, id);
      if (avatarCardTwo == null) {
        break missingId;
      }
      AvatarCardBinding binding_avatarCardTwo = AvatarCardBinding.bind(avatarCardTwo);

      id = ResourceIds.avatar_card_three;
      View avatarCardThree = ViewBindings.findChildViewById(rootView, id);
      if (avatarCardThree == null) {
        break missingId;
      }
      AvatarCardBinding binding_avatarCardThree = AvatarCardBinding.bind(avatarCardThree);

      id = ResourceIds.avatar_card_four;
      View avatarCardFour = ViewBindings.findChildViewById(rootView, id);
      if (avatarCardFour == null) {
        break missingId;
      }
      AvatarCardBinding binding_avatarCardFour = AvatarCardBinding.bind(avatarCardFour);

      id = ResourceIds.avatar_card_five;
      View avatarCardFive = ViewBindings.findChildViewById(rootView, id);
      if (avatarCardFive == null) {
        break missingId;
      }
      AvatarCardBinding binding_avatarCardFive = AvatarCardBinding.bind(avatarCardFive);

      id = ResourceIds.avatar_card_six;
      View avatarCardSix = ViewBindings.findChildViewById(rootView, id);
      if (avatarCardSix == null) {
        break missingId;
      }
      AvatarCardBinding binding_avatarCardSix = AvatarCardBinding.bind(avatarCardSix);

      id = ResourceIds.avatar_card_seven;
      View avatarCardSeven = ViewBindings.findChildViewById(rootView, id);
      if (avatarCardSeven == null) {
        break missingId;
      }
      AvatarCardBinding binding_avatarCardSeven = AvatarCardBinding.bind(avatarCardSeven);

      id = ResourceIds.avatar_card_eight;
      View avatarCardEight = ViewBindings.findChildViewById(rootView, id);
      if (avatarCardEight == null) {
        break missingId;
      }
      AvatarCardBinding binding_avatarCardEight = AvatarCardBinding.bind(avatarCardEight);

      id = ResourceIds.avatar_card_nine;
      View avatarCardNine = ViewBindings.findChildViewById(rootView, id);
      if (avatarCardNine == null) {
        break missingId;
      }
      AvatarCardBinding binding_avatarCardNine = AvatarCardBinding.bind(avatarCardNine);

      id = ResourceIds.avatar_card_ten;
      View avatarCardTen = ViewBindings.findChildViewById(rootView, id);
      if (avatarCardTen == null) {
        break missingId;
      }
      AvatarCardBinding binding_avatarCardTen = AvatarCardBinding.bind(avatarCardTen);

      id = ResourceIds.btens;
      LinearLayoutCompat btens = ViewBindings.findChildViewById(rootView, id);
      if (btens == null) {
        break missingId;
      }

      // Arguments follow the constructor's declaration order, not the lookup order; all ten cards
      // share AvatarCardBinding, so putting binding_avatarCardTwo in the third slot would still
      // compile but make avatarCardThree point at card two.
      return new TenItemListBinding((ConstraintLayout) rootView, binding_avatarCardOne,
          binding_avatarCardTen, binding_avatarCardThree, binding_avatarCardTwo,
          binding_avatarCardSeven, binding_avatarCardEight, binding_avatarCardFive,
          binding_avatarCardSix, binding_avatarCardFour, binding_avatarCardNine, btens, left);
    }
    // The labeled block ends only by returning or by break, so reaching here means id holds the id
    // of a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
