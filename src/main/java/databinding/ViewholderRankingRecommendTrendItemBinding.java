/*
 * Binds the views of one ranking trend item layout to typed fields, so the code showing an item
 * reaches each view without its own lookups. inflate builds the view tree from the layout and
 * passes its root to bind. bind looks up all thirteen required children by id and builds the
 * binding only when every one is found; otherwise it throws, naming the first missing id. Every
 * field is final and set once in the private constructor, so a binding belongs to exactly one view
 * tree.
 */
package databinding;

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
 * Holds the views of R.layout.viewholder_ranking_recommend_trend_item that RecommendTrendProductViewHolder, ViewHolderRecommendedTrendAdapter reads.
 */
public final class ViewholderRankingRecommendTrendItemBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the view it receives to FrameLayout to
   * fill this.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final TextView commonLocalPrice;

  @NonNull
  public final TextView commonNormalPrice;

  @NonNull
  public final TextView discountDiscription;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView discountRate;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView rankNumber;

  /**
   * A ConstraintLayout Group, so changing its visibility shows or hides all the views it
   * references together.
   */
  @NonNull
  public final Group soldOutGroup;

  @NonNull
  public final FrameLayout trendContainer;

  /**
   * Private, so bind is the only path in, and it calls this only after every lookup returned a
   * view.
   */
  private ViewholderRankingRecommendTrendItemBinding(@NonNull FrameLayout rootView, @NonNull TextView brandName, @NonNull TextView commonLocalPrice, @NonNull TextView commonNormalPrice, @NonNull TextView discountDiscription, @NonNull TextView discountPrice, @NonNull TextView discountRate, @NonNull ImageView imageView, @NonNull FrameLayout overlayContainer, @NonNull ImageView overlayImage, @NonNull TextView productName, @NonNull TextView rankNumber, @NonNull Group soldOutGroup, @NonNull FrameLayout trendContainer) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.commonLocalPrice = commonLocalPrice;
    this.commonNormalPrice = commonNormalPrice;
    this.discountDiscription = discountDiscription;
    this.discountPrice = discountPrice;
    this.discountRate = discountRate;
    this.imageView = imageView;
    this.overlayContainer = overlayContainer;
    this.overlayImage = overlayImage;
    this.productName = productName;
    this.rankNumber = rankNumber;
    this.soldOutGroup = soldOutGroup;
    this.trendContainer = trendContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderRankingRecommendTrendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the layout params declared on the layout's root
    // element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRankingRecommendTrendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so root stays the layout's own
    // top view; inflating with attach true would return the parent instead, and bind would look in
    // the wrong tree.
    View root = inflater.inflate(R.layout.viewholder_ranking_recommend_trend_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRankingRecommendTrendItemBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so if both brandName and rankNumber are missing, the error names
    // brandName.
    missingId: {
      id = R.id.brandName;
      // Searches the descendants of rootView for the id; null means the layout has no view with
      // that id.
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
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

      id = R.id.discountDiscription;
      TextView discountDiscription = ViewBindings.findChildViewById(rootView, id);
      if (discountDiscription == null) {
        break missingId;
      }

      id = R.id.discountPrice;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.discountRate;
      TextView discountRate = ViewBindings.findChildViewById(rootView, id);
      if (discountRate == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.overlayContainer;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.overlayImage;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.rankNumber;
      TextView rankNumber = ViewBindings.findChildViewById(rootView, id);
      if (rankNumber == null) {
        break missingId;
      }

      id = R.id.soldOutGroup;
      Group soldOutGroup = ViewBindings.findChildViewById(rootView, id);
      if (soldOutGroup == null) {
        break missingId;
      }

      id = R.id.trendContainer;
      FrameLayout trendContainer = ViewBindings.findChildViewById(rootView, id);
      if (trendContainer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. A root that is not a FrameLayout fails
      // this cast with a ClassCastException.
      return new ViewholderRankingRecommendTrendItemBinding((FrameLayout) rootView, brandName, commonLocalPrice, commonNormalPrice, discountDiscription, discountPrice, discountRate, imageView, overlayContainer, overlayImage, productName, rankNumber, soldOutGroup, trendContainer);
    }
    // Turns the numeric id into its full resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
