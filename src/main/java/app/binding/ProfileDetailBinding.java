/*
 * Binds a profile detail screen whose root is a LinearLayout. It exposes badge texts, a creator
 * image and introduction, a create-date text, four creator count texts and several nested
 * ConstraintLayout sections. There is no inflate method, so callers pass an already inflated root
 * to bind. bind finds each child in a fixed order and throws a NullPointerException naming the
 * first missing one; otherwise it builds the binding and stores the root in two fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class ProfileDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same LinearLayout as the public rootView field.
   */
  private final LinearLayout rootLayout;

  public final ConstraintLayout actionLayout;

  public final ConstraintLayout avatarLayout;

  public final TextView badgeEmail;

  public final TextView badgeName;

  public final ConstraintLayout continueSettingsLayout;

  public final TextView creatorFollowCount;

  public final TextView creatorFollowingCount;

  public final ConstraintLayout creatorFooter;

  /**
   * Bound to the creator_footer_layout id, not to creator_footer, which fills creatorFooter.
   */
  public final ConstraintLayout creatorFootorLayout;

  public final TextView creatorPostCount;

  public final TextView creatorRatingCount;

  public final ConstraintLayout detailLayout;

  public final ConstraintLayout followLayout;

  public final TextView profileDetailCreateDateBuyTime;

  public final ImageView profileDetailImgCreator;

  public final TextView profileDetailIntroduceCreator;

  /**
   * Public alias of the root. bind passes the same object for this field and for rootLayout, so
   * both always refer to one view.
   */
  public final LinearLayout rootView;

  public final ConstraintLayout textContainerLayout;

  /**
   * Parameter order differs from field declaration order. Callers of this private constructor must
   * match it exactly, because many arguments share a type and a swap would still compile.
   */
  private ProfileDetailBinding(LinearLayout rootLayout, TextView badgeEmail, TextView badgeName,
      LinearLayout rootView, ConstraintLayout actionLayout, ConstraintLayout avatarLayout,
      ConstraintLayout continueSettingsLayout, ConstraintLayout followLayout,
      ConstraintLayout textContainerLayout, ConstraintLayout creatorFooter,
      ConstraintLayout creatorFootorLayout, ConstraintLayout detailLayout,
      TextView profileDetailIntroduceCreator, ImageView profileDetailImgCreator,
      TextView profileDetailCreateDateBuyTime, TextView creatorFollowCount,
      TextView creatorPostCount, TextView creatorFollowingCount, TextView creatorRatingCount) {
    this.rootLayout = rootLayout;
    this.badgeEmail = badgeEmail;
    this.badgeName = badgeName;
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.avatarLayout = avatarLayout;
    this.continueSettingsLayout = continueSettingsLayout;
    this.followLayout = followLayout;
    this.textContainerLayout = textContainerLayout;
    this.creatorFooter = creatorFooter;
    this.creatorFootorLayout = creatorFootorLayout;
    this.detailLayout = detailLayout;
    this.profileDetailIntroduceCreator = profileDetailIntroduceCreator;
    this.profileDetailImgCreator = profileDetailImgCreator;
    this.profileDetailCreateDateBuyTime = profileDetailCreateDateBuyTime;
    this.creatorFollowCount = creatorFollowCount;
    this.creatorPostCount = creatorPostCount;
    this.creatorFollowingCount = creatorFollowingCount;
    this.creatorRatingCount = creatorRatingCount;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static ProfileDetailBinding bind(View rootView) {
    // Set before every lookup so the code past the labelled block can report which id was missing.
    int id;
    missingId: {
      id = ResourceIds.badge_email;
      var badgeEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeEmail == null) {
        break missingId;
      }

      id = ResourceIds.badge_name;
      var badgeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeName == null) {
        break missingId;
      }

      // The root cast sits between lookups. If badge_email or badge_name is missing, the
      // missing-view error wins; otherwise a non-LinearLayout root fails here with
      // ClassCastException.
      var rootLayout = (LinearLayout) rootView;

      id = ResourceIds.action_layout;
      // Each lookup is cast to the type declared in this binding. A view with the right id but a
      // different class throws ClassCastException instead of reaching the null check.
      var actionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = ResourceIds.avatar_layout;
      var avatarLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = ResourceIds.continue_settings_layout;
      var continueSettingsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (continueSettingsLayout == null) {
        break missingId;
      }

      id = ResourceIds.follow_layout;
      var followLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = ResourceIds.text_container_layout;
      var textContainerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (textContainerLayout == null) {
        break missingId;
      }

      id = ResourceIds.creator_footer;
      var creatorFooter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (creatorFooter == null) {
        break missingId;
      }

      id = ResourceIds.creator_footer_layout;
      var creatorFootorLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (creatorFootorLayout == null) {
        break missingId;
      }

      id = ResourceIds.profile_detail_layout;
      var detailLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = ResourceIds.profile_detail_introduce_creator;
      var profileDetailIntroduceCreator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileDetailIntroduceCreator == null) {
        break missingId;
      }

      id = ResourceIds.profile_detail_img_creator;
      // The only ImageView in this binding; every other leaf lookup here is a TextView.
      var profileDetailImgCreator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileDetailImgCreator == null) {
        break missingId;
      }

      id = ResourceIds.profile_detail_create_date_buy_time;
      var profileDetailCreateDateBuyTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileDetailCreateDateBuyTime == null) {
        break missingId;
      }

      // The four count texts are looked up in the order follow, post, following, rating, which is
      // also the order in which a missing one is reported.
      id = ResourceIds.creator_follow_count;
      var creatorFollowCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (creatorFollowCount == null) {
        break missingId;
      }

      id = ResourceIds.creator_post_count;
      var creatorPostCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (creatorPostCount == null) {
        break missingId;
      }

      id = ResourceIds.creator_following_count;
      var creatorFollowingCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (creatorFollowingCount == null) {
        break missingId;
      }

      id = ResourceIds.creator_rating_count;
      var creatorRatingCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (creatorRatingCount == null) {
        break missingId;
      }

      // rootLayout is passed twice, filling both the private root and the public rootView field.
      // The argument order follows the constructor, not the lookup order.
      return new ProfileDetailBinding(rootLayout, badgeEmail, badgeName, rootLayout, actionLayout,
          avatarLayout, continueSettingsLayout, followLayout, textContainerLayout, creatorFooter,
          creatorFootorLayout, detailLayout, profileDetailIntroduceCreator,
          profileDetailImgCreator, profileDetailCreateDateBuyTime, creatorFollowCount,
          creatorPostCount, creatorFollowingCount, creatorRatingCount);
    }
    // For example, if creator_post_count is the first absent id, the fourteen earlier lookups
    // succeed, id holds creator_post_count, and the message ends with its resource name.
    var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
