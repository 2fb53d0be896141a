/*
 * Binds the home banner layout's view tree to typed fields, so callers can use the views without
 * looking each one up. inflate builds the view from the layout, optionally attaches it to a
 * parent, then passes the new root to bind. bind can also be called on its own for a view inflated
 * elsewhere. It finds fifteen required descendants in a fixed order and throws a
 * NullPointerException naming the first one it cannot find, so a built binding never holds a null
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

import com.renlavel.lottedutyfree.common.views.LnbFixedTabLayout;

public final class HomeBannerBinding implements ViewBinding {
  /**
   * The inflated root itself. It is exposed only through getRoot, which narrows the ViewBinding
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bannerContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout leftButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rightButton;

  @NonNull
  public final Guideline screenEndGuideline;

  @NonNull
  public final Guideline screenStartGuideline;

  @NonNull
  public final LnbFixedTabLayout sqincTabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleText2;

  @NonNull
  public final TextView titleText3;

  @NonNull
  public final TextView titleText4;

  @NonNull
  public final TextView titleText5;

  /**
   * Private, so instances come only from bind, after every argument has been found. It stores
   * references and does no lookups of its own.
   */
  private HomeBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bannerContainer, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView imageView, @NonNull RelativeLayout leftButton,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rightButton, @NonNull Guideline screenEndGuideline,
      @NonNull Guideline screenStartGuideline, @NonNull LnbFixedTabLayout sqincTabLayout,
      @NonNull TextView titleText, @NonNull TextView titleText2, @NonNull TextView titleText3,
      @NonNull TextView titleText4, @NonNull TextView titleText5) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.leftButton = leftButton;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.rightButton = rightButton;
    this.screenEndGuideline = screenEndGuideline;
    this.screenStartGuideline = screenStartGuideline;
    this.sqincTabLayout = sqincTabLayout;
    this.titleText = titleText;
    this.titleText2 = titleText2;
    this.titleText3 = titleText3;
    this.titleText4 = titleText4;
    this.titleText5 = titleText5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with the attach flag forced to false, so LayoutInflater returns the new layout root
   * rather than parent, while parent still supplies layout params. When attachToParent is true,
   * the root is added by hand, and parent must then be non-null.
   */
  @NonNull
  public static HomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is looked up with ViewBindings.findChildViewById, which searches the root's
   * descendants but not the root itself, and returns null if none matches. id always holds the id
   * just tried. For example, if both leftButton and titleText are absent, the message names the
   * left-button id, because that check comes first and breaks out.
   */
  @NonNull
  public static HomeBannerBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // Every break jumps past the successful return to the error path below. Code after this block
    // therefore runs only when a lookup has failed.
    missingId: {
      id = ResourceIds.home_banner_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.home_banner_left_button;
      RelativeLayout leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = ResourceIds.home_banner_right_button;
      RelativeLayout rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = ResourceIds.home_banner_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.home_banner_linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ResourceIds.home_banner_subtitle_text;
      TextView titleText2 = ViewBindings.findChildViewById(rootView, id);
      if (titleText2 == null) {
        break missingId;
      }

      // guideline_start and guideline_end are shared id names that ProductListBinding also
      // requires, so renaming either one affects both bindings.
      id = ResourceIds.guideline_start;
      Guideline screenStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (screenStartGuideline == null) {
        break missingId;
      }

      id = ResourceIds.guideline_end;
      Guideline screenEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (screenEndGuideline == null) {
        break missingId;
      }

      id = ResourceIds.home_banner_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.home_banner_container;
      RelativeLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = ResourceIds.home_banner_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.home_banner_caption_text;
      TextView titleText3 = ViewBindings.findChildViewById(rootView, id);
      if (titleText3 == null) {
        break missingId;
      }

      id = ResourceIds.home_banner_summary_text;
      TextView titleText4 = ViewBindings.findChildViewById(rootView, id);
      if (titleText4 == null) {
        break missingId;
      }

      id = ResourceIds.home_banner_tab_title_text;
      TextView titleText5 = ViewBindings.findChildViewById(rootView, id);
      if (titleText5 == null) {
        break missingId;
      }

      // The tab layout is the last required view, so its absence is reported only when all
      // fourteen earlier views exist.
      id = ResourceIds.home_banner_tab_layout;
      LnbFixedTabLayout sqincTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (sqincTabLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. Arguments match
      // the constructor by position, and that order differs from the lookup order above.
      // Reordering lookups only changes which missing id is reported first.
      return new HomeBannerBinding((ConstraintLayout) rootView, bannerContainer, contentLayout,
          imageView, leftButton, linearLayout, recyclerView, rightButton, screenEndGuideline,
          screenStartGuideline, sqincTabLayout, titleText, titleText2, titleText3, titleText4,
          titleText5);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
