/*
 * Butter Knife unbinder for the inner RecommendProductHolder: its constructor resolves the view
 * with id product_img from the source view as an ImageView, and its unbind method always throws
 * IllegalStateException.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class RecommendProductRowViewHolderBase$RecommendProductHolder_ViewBinding implements Unbinder {

  @UiThread
  public RecommendProductRowViewHolderBase$RecommendProductHolder_ViewBinding(RecommendProductRowViewHolderBase.RecommendProductHolder target,
      View source) {
    // findRequiredViewAsType fails with an exception quoting the field description if the id is
    // absent or the view is not an ImageView.
    ImageView productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'ivPrdImg'", ImageView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
