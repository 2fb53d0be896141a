/*
 * Binds the prd_action_bar layout, a ConstraintLayout root, to seventeen fields: sixteen views and
 * one nested binding for the profile detail block. inflate builds the tree and passes the root to
 * bind, which looks up each id in field order and throws at the first one absent, naming it. Six
 * buttons each appear as a LinearLayout container field and a TextView field with separate ids,
 * and the heart as a FrameLayout field and an ImageView field, so the container and the text of
 * one button are reached through different fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Holds the views of R.layout.prd_action_bar, the bottom action bar of the product detail screens.
 */
public final class PrdActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ivHeartContainer;

  @NonNull
  public final ImageView ivHeart;

  /**
   * Not a view but a binding over the child found by prdActionBarProfileDetail; its own views are
   * reached through it.
   */
  @NonNull
  public final PrdActionBarProfileDetailBinding profileDetail;

  @NonNull
  public final LinearLayout restockNoticeContainer;

  @NonNull
  public final TextView restockNotice;

  @NonNull
  public final LinearLayout temporarilySoldOutContainer;

  @NonNull
  public final TextView temporarilySoldOut;

  @NonNull
  public final LinearLayout jjgBtnContainer;

  @NonNull
  public final TextView jjgBtn;

  @NonNull
  public final LinearLayout preOrderContainer;

  @NonNull
  public final TextView preOrder;

  @NonNull
  public final LinearLayout alcoholReserveContainer;

  @NonNull
  public final TextView alcoholReserve;

  @NonNull
  public final LinearLayout alcoholDirectReserveContainer;

  @NonNull
  public final TextView alcoholDirectReserve;

  /**
   * ebtqNoti and offlineOnly are TextViews with no container field of their own.
   */
  @NonNull
  public final TextView ebtqNoti;

  @NonNull
  public final TextView offlineOnly;

  /**
   * Arguments follow the field order; bind supplies them in the same order, so adding a view means
   * changing the field, this list and the call in bind together.
   */
  private PrdActionBarBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ivHeartContainer, @NonNull ImageView ivHeart, @NonNull PrdActionBarProfileDetailBinding profileDetail, @NonNull LinearLayout restockNoticeContainer, @NonNull TextView restockNotice, @NonNull LinearLayout temporarilySoldOutContainer, @NonNull TextView temporarilySoldOut, @NonNull LinearLayout jjgBtnContainer, @NonNull TextView jjgBtn, @NonNull LinearLayout preOrderContainer, @NonNull TextView preOrder, @NonNull LinearLayout alcoholReserveContainer, @NonNull TextView alcoholReserve, @NonNull LinearLayout alcoholDirectReserveContainer, @NonNull TextView alcoholDirectReserve, @NonNull TextView ebtqNoti, @NonNull TextView offlineOnly) {
    this.rootView = rootView;
    this.ivHeartContainer = ivHeartContainer;
    this.ivHeart = ivHeart;
    this.profileDetail = profileDetail;
    this.restockNoticeContainer = restockNoticeContainer;
    this.restockNotice = restockNotice;
    this.temporarilySoldOutContainer = temporarilySoldOutContainer;
    this.temporarilySoldOut = temporarilySoldOut;
    this.jjgBtnContainer = jjgBtnContainer;
    this.jjgBtn = jjgBtn;
    this.preOrderContainer = preOrderContainer;
    this.preOrder = preOrder;
    this.alcoholReserveContainer = alcoholReserveContainer;
    this.alcoholReserve = alcoholReserve;
    this.alcoholDirectReserveContainer = alcoholDirectReserveContainer;
    this.alcoholDirectReserve = alcoholDirectReserve;
    this.ebtqNoti = ebtqNoti;
    this.offlineOnly = offlineOnly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrdActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout parameters from one and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrdActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters at inflation; it is added only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.prd_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrdActionBarBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Field names differ from the ids: ivHeartContainer is found as prdActionBarHeartContainer,
      // so renaming an id in the layout means changing it here, while the field name can stay.
      id = R.id.prdActionBarHeartContainer;
      FrameLayout ivHeartContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartContainer == null) {
        break missingId;
      }

      id = R.id.prdActionBarHeart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.prdActionBarProfileDetail;
      View profileDetailView = ViewBindings.findChildViewById(rootView, id);
      // An absent profile detail block stops here before its nested bind is called, and its id is
      // the one reported.
      if (profileDetailView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining ids are
      // checked, so its own lookups run first.
      PrdActionBarProfileDetailBinding profileDetail = PrdActionBarProfileDetailBinding.bind(profileDetailView);

      id = R.id.prdActionBarRestockNoticeContainer;
      LinearLayout restockNoticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (restockNoticeContainer == null) {
        break missingId;
      }

      id = R.id.prdActionBarRestockNotice;
      TextView restockNotice = ViewBindings.findChildViewById(rootView, id);
      if (restockNotice == null) {
        break missingId;
      }

      id = R.id.prdActionBarSoldOutContainer;
      LinearLayout temporarilySoldOutContainer = ViewBindings.findChildViewById(rootView, id);
      if (temporarilySoldOutContainer == null) {
        break missingId;
      }

      // temporarilySoldOut is found under the shorter id prdActionBarSoldOut, and its container
      // under prdActionBarSoldOutContainer.
      id = R.id.prdActionBarSoldOut;
      TextView temporarilySoldOut = ViewBindings.findChildViewById(rootView, id);
      if (temporarilySoldOut == null) {
        break missingId;
      }

      id = R.id.prdActionBarJjgBtnContainer;
      LinearLayout jjgBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (jjgBtnContainer == null) {
        break missingId;
      }

      id = R.id.prdActionBarJjgBtn;
      TextView jjgBtn = ViewBindings.findChildViewById(rootView, id);
      if (jjgBtn == null) {
        break missingId;
      }

      id = R.id.prdActionBarPreOrderContainer;
      LinearLayout preOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (preOrderContainer == null) {
        break missingId;
      }

      id = R.id.prdActionBarPreOrder;
      TextView preOrder = ViewBindings.findChildViewById(rootView, id);
      if (preOrder == null) {
        break missingId;
      }

      id = R.id.prdActionBarAlcoholReserveContainer;
      LinearLayout alcoholReserveContainer = ViewBindings.findChildViewById(rootView, id);
      if (alcoholReserveContainer == null) {
        break missingId;
      }

      id = R.id.prdActionBarAlcoholReserve;
      TextView alcoholReserve = ViewBindings.findChildViewById(rootView, id);
      if (alcoholReserve == null) {
        break missingId;
      }

      // The direct reserve pair has ids of its own, separate from the alcohol reserve pair above,
      // and is checked after it.
      id = R.id.prdActionBarAlcoholDirectReserveContainer;
      LinearLayout alcoholDirectReserveContainer = ViewBindings.findChildViewById(rootView, id);
      if (alcoholDirectReserveContainer == null) {
        break missingId;
      }

      id = R.id.prdActionBarAlcoholDirectReserve;
      TextView alcoholDirectReserve = ViewBindings.findChildViewById(rootView, id);
      if (alcoholDirectReserve == null) {
        break missingId;
      }

      id = R.id.prdActionBarEbtqNoti;
      TextView ebtqNoti = ViewBindings.findChildViewById(rootView, id);
      if (ebtqNoti == null) {
        break missingId;
      }

      // offlineOnly is the last lookup, so it is reported only when every other view was found.
      id = R.id.prdActionBarOfflineOnly;
      TextView offlineOnly = ViewBindings.findChildViewById(rootView, id);
      if (offlineOnly == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new PrdActionBarBinding((ConstraintLayout) rootView, ivHeartContainer, ivHeart, profileDetail, restockNoticeContainer, restockNotice, temporarilySoldOutContainer, temporarilySoldOut, jjgBtnContainer, jjgBtn, preOrderContainer, preOrder, alcoholReserveContainer, alcoholReserve, alcoholDirectReserveContainer, alcoholDirectReserve, ebtqNoti, offlineOnly);
    }
    // id holds the lookup that failed, for example prdActionBarEbtqNoti if only that view is
    // absent, and getResourceName turns it into package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
