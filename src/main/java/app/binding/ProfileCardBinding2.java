/*
 * Binds a profile_card layout. inflate creates the tree and hands it to bind, which resolves
 * eleven required views in a fixed order and passes them with the ConstraintLayout root to the
 * private constructor. The included item is stored not as a view but as the IncludedPriceBinding
 * built over it. The constructor also resolves two further views, tvLocalPrice and
 * clBtnCloseContainer, on its own with findViewById. bind does not check these two, so unlike the
 * rest they may be null. A missing required view ends bind with a NullPointerException naming its
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ProfileCardBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout card;

  /**
   * Built by IncludedPriceBinding.bind from the view found at profile_included_item; the raw
   * included view itself is not kept.
   */
  @NonNull
  public final IncludedPriceBinding includedItem;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final TextView detailOne;

  @NonNull
  public final TextView detailTwo;

  @NonNull
  public final TextView detailThree;

  /**
   * Local price text and the close (remove) button of the option quantity card, looked up from
   * the root.
   */
  public final TextView tvLocalPrice;
  public final ConstraintLayout clBtnCloseContainer;

  private ProfileCardBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ConstraintLayout card, @NonNull IncludedPriceBinding includedItem,
      @NonNull View dividerLine, @NonNull Guideline startGuide, @NonNull TextView nameText,
      @NonNull Guideline endGuide, @NonNull AppCompatTextView badgeText,
      @NonNull TextView detailOne, @NonNull TextView detailTwo, @NonNull TextView detailThree) {
    this.rootView = rootView;
    // findViewById searches the root and its whole subtree, and a null result is stored as it is.
    this.tvLocalPrice = rootView.findViewById(R.id.tvLocalPrice);
    this.clBtnCloseContainer = rootView.findViewById(R.id.clBtnCloseContainer);
    this.avatar = avatar;
    this.card = card;
    this.includedItem = includedItem;
    this.dividerLine = dividerLine;
    this.startGuide = startGuide;
    this.nameText = nameText;
    this.endGuide = endGuide;
    this.badgeText = badgeText;
    this.detailOne = detailOne;
    this.detailTwo = detailTwo;
    this.detailThree = detailThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardBinding2 bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.profile_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.profile_card_container;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.profile_included_item;
      // The null check here covers only the included root; what happens to the views inside it is
      // up to IncludedPriceBinding.bind.
      View includedItem = ViewBindings.findChildViewById(rootView, id);
      if (includedItem == null) {
        break missingId;
      }
      // This runs before profile_divider and the later ids are checked, so any exception thrown
      // from it surfaces before a missing divider would be reported.
      IncludedPriceBinding binding_includedItem = IncludedPriceBinding.bind(includedItem);

      id = R.id.profile_divider;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.profile_start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.profile_end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.profile_badge;
      AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.profile_detail_one;
      TextView detailOne = ViewBindings.findChildViewById(rootView, id);
      if (detailOne == null) {
        break missingId;
      }

      id = R.id.profile_detail_two;
      TextView detailTwo = ViewBindings.findChildViewById(rootView, id);
      if (detailTwo == null) {
        break missingId;
      }

      id = R.id.profile_detail_three;
      TextView detailThree = ViewBindings.findChildViewById(rootView, id);
      if (detailThree == null) {
        break missingId;
      }

      // All eleven lookups have succeeded by this point. The root is cast only now, and the
      // constructor then adds the two unchecked lookups.
      return new ProfileCardBinding2((ConstraintLayout) rootView, avatar, card,
          binding_includedItem, dividerLine, startGuide, nameText, endGuide, badgeText, detailOne,
          detailTwo, detailThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
