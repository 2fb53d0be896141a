/*
 * Binds a rating item layout to typed fields for twenty-eight required children: containers, three
 * guidelines, an icon, a comment RecyclerView, a rating bar widget, five separators and ten text
 * views. bind tries each ID in one fixed order and breaks out to a single error path at the first
 * null, where the failing ID's resource name goes into a NullPointerException. Otherwise it casts
 * the root and constructs the holder. inflate builds the view from ResourceIds2.itemRating,
 * attaches it when asked and then binds it, so both routes apply the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.BaseRatingBar;

import app.res.ResourceIds;
import app.res.ResourceIds2;

/**
 * Fields are final and set once, so a binding can never be repointed at other views.
 */
public final class ItemRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById returns a generic type, so a view of some other class under a looked-up ID
   * fails with ClassCastException at the assignment in bind, not with the missing-ID message.
   */
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final LinearLayout buttonContainer;

  /**
   * Unlike ItemAvatarBinding and ItemOrderBinding, these three guidelines use rating-specific
   * ResourceIds constants.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout ratingLayout;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView commentList;

  /**
   * bind only checks that a view of this rating bar type exists under the ID; it reads and sets
   * none of the bar's values.
   */
  @NonNull
  public final BaseRatingBar ratingBar;

  /**
   * separatorView and the four dividers are plain View fields, so any view class satisfies them.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final View fourthDivider;

  /**
   * Private; only bind constructs instances, passing the cast root and all twenty-eight views it
   * found.
   */
  private ItemRatingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout actionContainer,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout detailsLayout,
      @NonNull LinearLayout footerContainer, @NonNull LinearLayout buttonContainer,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineMiddle, @NonNull Guideline guidelineEnd,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout ratingLayout,
      @NonNull LinearLayout ratingContainer, @NonNull TextView countText, @NonNull RecyclerView commentList,
      @NonNull BaseRatingBar ratingBar, @NonNull View separatorView, @NonNull TextView authorText,
      @NonNull TextView dateText, @NonNull TextView detailText, @NonNull TextView nameText,
      @NonNull TextView priceText, @NonNull TextView scoreText, @NonNull TextView statusText,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull View thirdDivider, @NonNull View fourthDivider) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.contentLayout = contentLayout;
    this.detailsLayout = detailsLayout;
    this.footerContainer = footerContainer;
    this.buttonContainer = buttonContainer;
    this.guidelineStart = guidelineStart;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineEnd = guidelineEnd;
    this.iconImage = iconImage;
    this.ratingLayout = ratingLayout;
    this.ratingContainer = ratingContainer;
    this.countText = countText;
    this.commentList = commentList;
    this.ratingBar = ratingBar;
    this.separatorView = separatorView;
    this.authorText = authorText;
    this.dateText = dateText;
    this.detailText = detailText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.scoreText = scoreText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.fourthDivider = fourthDivider;
  }

  @NonNull
  public static ItemRatingBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the error path can name whichever one failed.
    int id;
    // The block ends in a return, so the code after it runs only after a break.
    missingId: {
      id = ResourceIds.ratingActionContainer;
      // Searches the root's descendants only, never the root itself; if the root is not a
      // ViewGroup, this returns null and the error reports this first ID.
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = ResourceIds.ratingContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.ratingDetailsLayout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ResourceIds.ratingFooterContainer;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = ResourceIds.ratingButtonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = ResourceIds.ratingGuidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = ResourceIds.ratingGuidelineMiddle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = ResourceIds.ratingGuidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = ResourceIds.ratingIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.ratingLayout;
      ConstraintLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = ResourceIds.ratingContainer;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = ResourceIds.ratingCountText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ResourceIds.ratingCommentList;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      // Checks only existence and type; the bar's rating state is left untouched.
      id = ResourceIds.ratingBar;
      BaseRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = ResourceIds.ratingSeparatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // Each of the nine text views from here on is required; an absent one stops the walk and the
      // error names its ID.
      id = ResourceIds.ratingAuthorText;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = ResourceIds.ratingDateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ResourceIds.ratingDetailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ResourceIds.ratingNameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.ratingPriceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.ratingScoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = ResourceIds.ratingStatusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.ratingSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.ratingTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Four dividers close the lookup order, and the first absent one is the one reported.
      id = ResourceIds.ratingFirstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = ResourceIds.ratingSecondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = ResourceIds.ratingThirdDivider;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = ResourceIds.ratingFourthDivider;
      View fourthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fourthDivider == null) {
        break missingId;
      }

      // Arguments are positional and many share the TextView or View type, so swapping two would
      // still compile but bind the wrong fields; keep this list in constructor order.
      return new ItemRatingBinding((ConstraintLayout) rootView, actionContainer, contentLayout,
          detailsLayout, footerContainer, buttonContainer, guidelineStart, guidelineMiddle, guidelineEnd,
          iconImage, ratingLayout, ratingContainer, countText, commentList, ratingBar, separatorView,
          authorText, dateText, detailText, nameText, priceText, scoreText, statusText, subtitleText,
          titleText, firstDivider, secondDivider, thirdDivider, fourthDivider);
    }
    // Reached only through a break; getResourceName renders the stored ID as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException rather than as a dedicated exception
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attach set to false, the inflater returns the layout root itself, and parent, when
    // given, only supplies the layout parameters.
    View root = inflater.inflate(ResourceIds2.itemRating, parent, false);
    // A true flag requires parent to be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment, so the view is already in parent when validation runs.
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout from its argument.
    return rootView;
  }
}
