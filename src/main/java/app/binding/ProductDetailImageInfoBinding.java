/*
 * Gives typed, non-null access to the root and seven child views of the product detail image info
 * layout. Each inflate overload inflates the layout unattached, optionally adds it to the parent,
 * then calls bind. bind resolves every view by id in a fixed order and fails on the first absent
 * one, so a binding either holds all seven views or is never created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import app.res.R;

/**
 * Holds the views of R.layout.product detail image info, the image pager of the product detail with its badges, that ProductInfoViewHolder reads.
 */
public final class ProductDetailImageInfoBinding implements ViewBinding {
  /**
   * Root view handed to bind, held as ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the androidx ViewPager, so the layout must declare that widget or a subclass at this
   * id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager imagePager;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final ImageView fmallDiscountIcon;

  @NonNull
  public final ImageView parallelImportView;

  @NonNull
  public final LinearLayout ospcStockLayout;

  @NonNull
  public final TextView ospcStockText;

  @NonNull
  public final ImageView waveStudioButton;

  /**
   * Only bind calls this, after each of the seven lookups has succeeded.
   */
  private ProductDetailImageInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager imagePager, @NonNull LinearLayout indicatorLayout, @NonNull ImageView fmallDiscountIcon, @NonNull ImageView parallelImportView, @NonNull LinearLayout ospcStockLayout, @NonNull TextView ospcStockText, @NonNull ImageView waveStudioButton) {
    this.rootView = rootView;
    this.imagePager = imagePager;
    this.indicatorLayout = indicatorLayout;
    this.fmallDiscountIcon = fmallDiscountIcon;
    this.parallelImportView = parallelImportView;
    this.ospcStockLayout = ospcStockLayout;
    this.ospcStockText = ospcStockText;
    this.waveStudioButton = waveStudioButton;
  }

  /**
   * Returns the ConstraintLayout type, a covariant narrowing of ViewBinding's View result.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching.
   */
  @NonNull
  public static ProductDetailImageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailImageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root instead of the parent. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.product_detail_image_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailImageInfoBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // Order here decides which id is reported: with both imagePager and ospcStockText absent, only
    // imagePager is named because the first break ends the search.
    missingId: {
      id = R.id.imagePager;
      ViewPager imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.indicatorLayout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.fmallDiscountIcon;
      ImageView fmallDiscountIcon = ViewBindings.findChildViewById(rootView, id);
      if (fmallDiscountIcon == null) {
        break missingId;
      }

      id = R.id.parallelImportView;
      ImageView parallelImportView = ViewBindings.findChildViewById(rootView, id);
      if (parallelImportView == null) {
        break missingId;
      }

      id = R.id.ospcStockLayout;
      LinearLayout ospcStockLayout = ViewBindings.findChildViewById(rootView, id);
      if (ospcStockLayout == null) {
        break missingId;
      }

      id = R.id.ospcStockText;
      TextView ospcStockText = ViewBindings.findChildViewById(rootView, id);
      if (ospcStockText == null) {
        break missingId;
      }

      id = R.id.waveStudioButton;
      ImageView waveStudioButton = ViewBindings.findChildViewById(rootView, id);
      if (waveStudioButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root cast requires a
      // ConstraintLayout root.
      return new ProductDetailImageInfoBinding((ConstraintLayout) rootView, imagePager, indicatorLayout, fmallDiscountIcon, parallelImportView, ospcStockLayout, ospcStockText, waveStudioButton);
    }
    // id still holds the value set just before the failing lookup, so the thrown message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
