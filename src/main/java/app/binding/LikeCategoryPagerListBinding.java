/*
 * Inflates or wraps R.layout.like_category_pager_list, a FrameLayout product card, and binds six
 * children: a FrameLayout container, an ImageView and four TextViews for brand, name, price and
 * discount. Both inflate overloads end in bind. bind resolves the children in a fixed order and
 * throws a NullPointerException naming the first id not found, so a returned binding has every
 * field set. Callers read the fields directly; the binding keeps no other state.
 */
package app.binding;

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
import app.R;

/**
 * Holds the views of R.layout.like_category_pager_list that ProductPagerAdapter, ProductViewHolder reads.
 */
public final class LikeCategoryPagerListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bestContainer;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView productName;

  private LikeCategoryPagerListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bestContainer, @NonNull TextView brandName, @NonNull TextView discountText, @NonNull ImageView imageView, @NonNull TextView priceText, @NonNull TextView productName) {
    this.rootView = rootView;
    this.bestContainer = bestContainer;
    this.brandName = brandName;
    this.discountText = discountText;
    this.imageView = imageView;
    this.priceText = priceText;
    this.productName = productName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeCategoryPagerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeCategoryPagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching happens through addView. The
    // method therefore returns a binding for the card root whether or not attachToParent is true,
    // and a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.like_category_pager_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikeCategoryPagerListBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides the error. With bestContainer present and brandName absent, the break
      // leaves id at R.id.brandName and the later views are not searched.
      id = R.id.bestContainer;
      FrameLayout bestContainer = ViewBindings.findChildViewById(rootView, id);
      if (bestContainer == null) {
        break missingId;
      }

      id = R.id.brandName;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.discountText;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even after all
      // children were found.
      return new LikeCategoryPagerListBinding((FrameLayout) rootView, bestContainer, brandName, discountText, imageView, priceText, productName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
