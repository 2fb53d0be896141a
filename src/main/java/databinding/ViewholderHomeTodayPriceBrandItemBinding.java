/*
 * Binds a FrameLayout-rooted item layout with a brand name label, a discount label, a logo and a
 * thumbnail image, and three containers, one of them typed only as View. inflate creates the tree
 * and calls bind. bind walks the seven ids in constructor order, returns a new instance when all
 * are found, and otherwise throws naming the first absent id. It shares four ids with
 * ViewholderHomeTodayPriceBrandIsEnItemBinding but requires brandNameLabel, discountLabel and
 * thumbnailBackground in place of that layout's labelOne, labelTwo and row4.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.viewholder_home_today_price_brand_item that BrandViewHolder, TodayPriceBrandAdapter reads.
 */
public final class ViewholderHomeTodayPriceBrandItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to FrameLayout, which the item layout's top
   * element must be.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up first, so a layout missing several ids reports this one when it is among them.
   */
  @NonNull
  public final TextView brandNameLabel;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final ImageView imgTodayPriceBrandItemLogo;

  @NonNull
  public final ImageView imgTodayPriceBrandItemThumbnail;

  @NonNull
  public final FrameLayout layoutTodayPriceBrandItem;

  /**
   * Typed only as View, so bind accepts any view class under R.id.layoutTodayPriceBrandItemAdult
   * without a narrower check.
   */
  @NonNull
  public final View layoutTodayPriceBrandItemAdult;

  /**
   * Last lookup in bind; it must be a FrameLayout, or its assignment throws ClassCastException.
   */
  @NonNull
  public final FrameLayout thumbnailBackground;

  private ViewholderHomeTodayPriceBrandItemBinding(@NonNull FrameLayout rootView, @NonNull TextView brandNameLabel, @NonNull TextView discountLabel, @NonNull ImageView imgTodayPriceBrandItemLogo, @NonNull ImageView imgTodayPriceBrandItemThumbnail, @NonNull FrameLayout layoutTodayPriceBrandItem, @NonNull View layoutTodayPriceBrandItemAdult, @NonNull FrameLayout thumbnailBackground) {
    this.rootView = rootView;
    this.brandNameLabel = brandNameLabel;
    this.discountLabel = discountLabel;
    this.imgTodayPriceBrandItemLogo = imgTodayPriceBrandItemLogo;
    this.imgTodayPriceBrandItemThumbnail = imgTodayPriceBrandItemThumbnail;
    this.layoutTodayPriceBrandItem = layoutTodayPriceBrandItem;
    this.layoutTodayPriceBrandItemAdult = layoutTodayPriceBrandItemAdult;
    this.thumbnailBackground = thumbnailBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderHomeTodayPriceBrandItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes, so the caller must give
    // the root layout params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderHomeTodayPriceBrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the parent's type of layout
    // params; addView attaches only on request.
    View root = inflater.inflate(R.layout.viewholder_home_today_price_brand_item, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderHomeTodayPriceBrandItemBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // For example, with discountLabel and thumbnailBackground both missing, the break comes at
    // discountLabel and the message names it.
    missingId: {
      id = R.id.brandNameLabel;
      TextView brandNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (brandNameLabel == null) {
        break missingId;
      }

      id = R.id.discountLabel;
      TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.imgTodayPriceBrandItemLogo;
      ImageView imgTodayPriceBrandItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgTodayPriceBrandItemLogo == null) {
        break missingId;
      }

      id = R.id.imgTodayPriceBrandItemThumbnail;
      ImageView imgTodayPriceBrandItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgTodayPriceBrandItemThumbnail == null) {
        break missingId;
      }

      id = R.id.layoutTodayPriceBrandItem;
      FrameLayout layoutTodayPriceBrandItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodayPriceBrandItem == null) {
        break missingId;
      }

      id = R.id.layoutTodayPriceBrandItemAdult;
      View layoutTodayPriceBrandItemAdult = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodayPriceBrandItemAdult == null) {
        break missingId;
      }

      id = R.id.thumbnailBackground;
      FrameLayout thumbnailBackground = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailBackground == null) {
        break missingId;
      }

      // Runs only after every lookup succeeds; a root that is not a FrameLayout then throws
      // ClassCastException.
      return new ViewholderHomeTodayPriceBrandItemBinding((FrameLayout) rootView, brandNameLabel, discountLabel, imgTodayPriceBrandItemLogo, imgTodayPriceBrandItemThumbnail, layoutTodayPriceBrandItem, layoutTodayPriceBrandItemAdult, thumbnailBackground);
    }
    // The exception text ends with the package:type/entry name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
