/*
 * Wraps the action bar layout's view tree and exposes nine required child views as final fields.
 * Both inflate overloads end in bind, which looks up each id in constructor order. bind then
 * either builds the instance through the private constructor or throws, naming the first id it
 * could not find. The root must be a ConstraintLayout, because bind casts it once every lookup has
 * succeeded.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.prd_action_bar_profile_detail, the buy-now / cart / JJG / restock block of the product detail action bar.
 */
public final class PrdActionBarProfileDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.prdActionBarBuyNowContainer. Each field takes the id that bind assigns just
   * before its lookup, not one matching the field name; ratingText, for instance, holds
   * prdActionBarBuyNow.
   */
  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final LinearLayout postsLayout;

  @NonNull
  public final TextView followingText;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final TextView postsCountText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView joinedText;

  /**
   * Filled by the last lookup in bind, so a layout without this id fails the whole bind even when
   * the other eight views exist.
   */
  @NonNull
  public final LinearLayout badgeLayout;

  private PrdActionBarProfileDetailBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout actionLayout, @NonNull TextView ratingText, @NonNull LinearLayout postsLayout, @NonNull TextView followingText, @NonNull LinearLayout settingsLayout, @NonNull TextView postsCountText, @NonNull LinearLayout footerLayout, @NonNull TextView joinedText, @NonNull LinearLayout badgeLayout) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.ratingText = ratingText;
    this.postsLayout = postsLayout;
    this.followingText = followingText;
    this.settingsLayout = settingsLayout;
    this.postsCountText = postsCountText;
    this.footerLayout = footerLayout;
    this.joinedText = joinedText;
    this.badgeLayout = badgeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrdActionBarProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into layout params,
    // so the caller supplies them when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrdActionBarProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params of the parent's
    // type; attaching, if asked for, happens separately below.
    View root = inflater.inflate(R.layout.prd_action_bar_profile_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrdActionBarProfileDetailBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // Absent ids are reported earliest first. For example, with the cart and restock views both
    // missing, id still holds R.id.prdActionBarCart at the break.
    missingId: {
      id = R.id.prdActionBarBuyNowContainer;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.prdActionBarBuyNow;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.prdActionBarCartContainer;
      LinearLayout postsLayout = ViewBindings.findChildViewById(rootView, id);
      if (postsLayout == null) {
        break missingId;
      }

      id = R.id.prdActionBarCart;
      TextView followingText = ViewBindings.findChildViewById(rootView, id);
      if (followingText == null) {
        break missingId;
      }

      id = R.id.prdActionBarJjgContainer;
      LinearLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.prdActionBarJjg;
      TextView postsCountText = ViewBindings.findChildViewById(rootView, id);
      if (postsCountText == null) {
        break missingId;
      }

      id = R.id.prdActionBarRestockContainer;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.prdActionBarRestock;
      TextView joinedText = ViewBindings.findChildViewById(rootView, id);
      if (joinedText == null) {
        break missingId;
      }

      id = R.id.prdActionBarKakaopay;
      LinearLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root of another type fails with
      // ClassCastException, not the missing-view error.
      return new PrdActionBarProfileDetailBinding((ConstraintLayout) rootView, actionLayout, ratingText, postsLayout, followingText, settingsLayout, postsCountText, footerLayout, joinedText, badgeLayout);
    }
    // getResourceName gives the package:type/entry form of the id, which becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
