/*
 * Binds a FrameLayout-rooted item layout with two ImageViews, two TextViews, two FrameLayouts and
 * one untyped View, all required. Both inflate overloads hand the inflated root to bind. bind
 * looks up the seven ids in constructor order, then either casts the root and builds the instance
 * or throws, naming the first missing id.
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
 * Holds the views of R.layout.viewholder_home_today_price_brand_is_en_item that BrandEnViewHolder, TodayPriceBrandAdapter reads.
 */
public final class ViewholderHomeTodayPriceBrandIsEnItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming root to FrameLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgTodayPriceBrandItemLogo;

  @NonNull
  public final ImageView imgTodayPriceBrandItemThumbnail;

  /**
   * Bound to R.id.labelOne, with labelTwo below bound to R.id.labelTwo; both must be TextViews or
   * their assignments in bind throw ClassCastException.
   */
  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final FrameLayout layoutTodayPriceBrandItem;

  /**
   * Declared as plain View, so any view class under this id satisfies bind; no narrower type is
   * checked.
   */
  @NonNull
  public final View layoutTodayPriceBrandItemAdult;

  /**
   * Filled by the final lookup, R.id.row4, which must resolve to a FrameLayout.
   */
  @NonNull
  public final FrameLayout row4;

  private ViewholderHomeTodayPriceBrandIsEnItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgTodayPriceBrandItemLogo, @NonNull ImageView imgTodayPriceBrandItemThumbnail, @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull FrameLayout layoutTodayPriceBrandItem, @NonNull View layoutTodayPriceBrandItemAdult, @NonNull FrameLayout row4) {
    this.rootView = rootView;
    this.imgTodayPriceBrandItemLogo = imgTodayPriceBrandItemLogo;
    this.imgTodayPriceBrandItemThumbnail = imgTodayPriceBrandItemThumbnail;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.layoutTodayPriceBrandItem = layoutTodayPriceBrandItem;
    this.layoutTodayPriceBrandItemAdult = layoutTodayPriceBrandItemAdult;
    this.row4 = row4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderHomeTodayPriceBrandIsEnItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes cannot become layout params, so the caller
    // supplies them when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderHomeTodayPriceBrandIsEnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching gives the root layout params suited to the
    // parent; addView below attaches only on request.
    View root = inflater.inflate(R.layout.viewholder_home_today_price_brand_is_en_item, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderHomeTodayPriceBrandIsEnItemBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // The first null lookup decides the message. If both labelTwo and row4 are missing, id holds
    // R.id.labelTwo at the break.
    missingId: {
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

      id = R.id.labelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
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

      id = R.id.row4;
      FrameLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      // The cast is reached only after all seven lookups succeed, so a root of another type throws
      // ClassCastException.
      return new ViewholderHomeTodayPriceBrandIsEnItemBinding((FrameLayout) rootView, imgTodayPriceBrandItemLogo, imgTodayPriceBrandItemThumbnail, labelOne, labelTwo, layoutTodayPriceBrandItem, layoutTodayPriceBrandItemAdult, row4);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
