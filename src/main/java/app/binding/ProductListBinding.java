/*
 * Binds the product list layout, a ConstraintLayout root with eleven required views checked in
 * bind and four optional TextViews found in the constructor. bind walks the required ids in order
 * and throws a NullPointerException naming the first missing one. On success it builds the
 * binding, whose constructor resolves the optional texts with findViewById and may leave them
 * null. inflate inflates, optionally attaches, and then binds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class ProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from guideline_end, the same id that HomeBannerBinding stores as screenEndGuideline.
   */
  @NonNull
  public final Guideline contentEndGuideline;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayoutCompat listContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Guideline screenStartGuideline;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleText2;

  @NonNull
  public final TextView titleText3;

  @NonNull
  public final TextView titleText4;
  /**
   * Optional texts, unannotated. Each is null when no view under the root, the root included, has
   * the id, so callers must check them.
   */
  public final TextView footerText;
  public final TextView priceText;
  public final TextView subTitle;
  public final TextView tvTarget1;

  /**
   * Only bind calls this, after every required view has been found. bind's call must match this
   * parameter list position for position.
   */
  private ProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline contentEndGuideline, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView headerText, @NonNull ImageView imageView,
      @NonNull LinearLayoutCompat listContainer, @NonNull RecyclerView recyclerView,
      @NonNull Guideline screenStartGuideline, @NonNull TextView titleText,
      @NonNull TextView titleText2, @NonNull TextView titleText3, @NonNull TextView titleText4) {
    this.rootView = rootView;
    // Resolved against a separate R class, not ResourceIds. If an id repeats, findViewById returns
    // the first match in a depth-first walk from the root.
    this.footerText = rootView.findViewById(com.renlavel.lottedutyfree.R.id.footerText);
    this.priceText = rootView.findViewById(com.renlavel.lottedutyfree.R.id.priceText);
    this.subTitle = rootView.findViewById(com.renlavel.lottedutyfree.R.id.subTitle);
    this.tvTarget1 = rootView.findViewById(com.renlavel.lottedutyfree.R.id.tvTarget1);
    this.contentEndGuideline = contentEndGuideline;
    this.contentLayout = contentLayout;
    this.headerText = headerText;
    this.imageView = imageView;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.screenStartGuideline = screenStartGuideline;
    this.titleText = titleText;
    this.titleText2 = titleText2;
    this.titleText3 = titleText3;
    this.titleText4 = titleText4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the list root rather than parent. Attachment,
    // when requested, happens by addView.
    View root = inflater.inflate(LayoutIds.product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The check order decides the error message. With both headerText and titleText4 missing, it
   * names the header id, which is the fourth check and breaks before the eleventh is reached.
   */
  @NonNull
  public static ProductListBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      id = ResourceIds.product_list_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.product_list_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.product_list_container;
      LinearLayoutCompat listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = ResourceIds.product_list_header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The start guideline id fills screenStartGuideline and the end one fills
      // contentEndGuideline. HomeBannerBinding also requires both ids.
      id = ResourceIds.guideline_start;
      Guideline screenStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (screenStartGuideline == null) {
        break missingId;
      }

      id = ResourceIds.guideline_end;
      Guideline contentEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (contentEndGuideline == null) {
        break missingId;
      }

      id = ResourceIds.product_list_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.product_list_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The first, second and third text ids fill titleText2, titleText3 and titleText4 in that
      // order, so each field number is one higher than its id's ordinal word.
      id = ResourceIds.product_list_first_text;
      TextView titleText2 = ViewBindings.findChildViewById(rootView, id);
      if (titleText2 == null) {
        break missingId;
      }

      id = ResourceIds.product_list_second_text;
      TextView titleText3 = ViewBindings.findChildViewById(rootView, id);
      if (titleText3 == null) {
        break missingId;
      }

      id = ResourceIds.product_list_third_text;
      TextView titleText4 = ViewBindings.findChildViewById(rootView, id);
      if (titleText4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. Arguments match
      // the constructor by position.
      return new ProductListBinding((ConstraintLayout) rootView, contentEndGuideline,
          contentLayout, headerText, imageView, listContainer, recyclerView, screenStartGuideline,
          titleText, titleText2, titleText3, titleText4);
    }
    // Reached only through a break. getResourceName turns the failed id into its full name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
