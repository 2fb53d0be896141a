/*
 * Binds the recommended theme item of the ranking list to typed views under a FrameLayout root.
 * bind checks ten child ids in declaration order and throws naming the first absent one; the
 * constructor then stores them and also looks up four further ids with findViewById, which bind
 * does not check. The ten checked fields are therefore always non-null, while the four extra
 * fields may be null whenever the layout lacks their ids.
 */
package com.renlavel.lottedutyfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.viewholder_ranking_recommend_theme_item that RankingThemeAdapter, RankingThemeViewHolder reads.
 */
public final class ViewholderRankingRecommendThemeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView commonImg;

  @NonNull
  public final TextView commonLocalPrice;

  @NonNull
  public final TextView commonNormalPrice;

  @NonNull
  public final FrameLayout firstRow;

  @NonNull
  public final ImageView imgAdult;

  @NonNull
  public final TextView noteText;

  /**
   * A ConstraintLayout Group; its visibility is also applied to every view it references, so one
   * call shows or hides the sold-out views together.
   */
  @NonNull
  public final Group soldOutGroup;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;
  /**
   * Not annotated and not checked by bind; each is null when the inflated layout has no view with
   * that id, so code reading them must handle null.
   */
  public final ImageView commonImgDummy;
  public final TextView discountRate;
  public final TextView discountDiscription;
  public final ImageView thumbImage;

  /**
   * Private; bind calls it only after the ten annotated arguments were found.
   */
  private ViewholderRankingRecommendThemeItemBinding(@NonNull FrameLayout rootView, @NonNull TextView captionText, @NonNull ImageView commonImg, @NonNull TextView commonLocalPrice, @NonNull TextView commonNormalPrice, @NonNull FrameLayout firstRow, @NonNull ImageView imgAdult, @NonNull TextView noteText, @NonNull Group soldOutGroup, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    // findViewById also matches the root's own id, unlike the child search in bind, and a miss
    // returns null instead of throwing.
    this.commonImgDummy = rootView.findViewById(com.renlavel.lottedutyfree.R.id.commonImgDummy);
    this.discountRate = rootView.findViewById(com.renlavel.lottedutyfree.R.id.discountRate);
    this.discountDiscription = rootView.findViewById(com.renlavel.lottedutyfree.R.id.discountDiscription);
    this.thumbImage = rootView.findViewById(com.renlavel.lottedutyfree.R.id.thumbImage);
    this.captionText = captionText;
    this.commonImg = commonImg;
    this.commonLocalPrice = commonLocalPrice;
    this.commonNormalPrice = commonNormalPrice;
    this.firstRow = firstRow;
    this.imgAdult = imgAdult;
    this.noteText = noteText;
    this.soldOutGroup = soldOutGroup;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderRankingRecommendThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRankingRecommendThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; when attachToParent is true, a non-null parent is required for
    // addView.
    View root = inflater.inflate(R.layout.viewholder_ranking_recommend_theme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRankingRecommendThemeItemBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // Only these ten ids can make bind throw; the four ids looked up in the constructor never do.
    missingId: {
      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.commonImg;
      ImageView commonImg = ViewBindings.findChildViewById(rootView, id);
      if (commonImg == null) {
        break missingId;
      }

      id = R.id.commonLocalPrice;
      TextView commonLocalPrice = ViewBindings.findChildViewById(rootView, id);
      if (commonLocalPrice == null) {
        break missingId;
      }

      id = R.id.commonNormalPrice;
      TextView commonNormalPrice = ViewBindings.findChildViewById(rootView, id);
      if (commonNormalPrice == null) {
        break missingId;
      }

      id = R.id.firstRow;
      FrameLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.imgAdult;
      ImageView imgAdult = ViewBindings.findChildViewById(rootView, id);
      if (imgAdult == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.soldOutGroup;
      Group soldOutGroup = ViewBindings.findChildViewById(rootView, id);
      if (soldOutGroup == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; any other type throws ClassCastException.
      return new ViewholderRankingRecommendThemeItemBinding((FrameLayout) rootView, captionText, commonImg, commonLocalPrice, commonNormalPrice, firstRow, imgAdult, noteText, soldOutGroup, subtitleText, titleText);
    }
    // Gives the package-qualified name of the first missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
