/*
 * Fills the six public widgets of a package pager item holder from a page view and sets them to
 * null on unbind. Each required lookup throws, naming the field, when its id is missing or the
 * view has the wrong widget type, so the page layout must supply all six ids. Unbind can be called
 * only once.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class Prd17_18BottomPersonalViewHolderBase$PrdBottomPackageViewPagerAdapter$PrdBottomPackageItemViewHolder_ViewBinding implements Unbinder {
  private Prd17_18BottomPersonalViewHolderBase$PrdBottomPackageViewPagerAdapter$PrdBottomPackageItemViewHolder target;

  public Prd17_18BottomPersonalViewHolderBase$PrdBottomPackageViewPagerAdapter$PrdBottomPackageItemViewHolder_ViewBinding(Prd17_18BottomPersonalViewHolderBase$PrdBottomPackageViewPagerAdapter$PrdBottomPackageItemViewHolder target, View source) {
    this.target = target;

    // View ids differ from field names (product_img, brand_name_en, prod_name, dollar_price,
    // local_price), so keep these lookups in line with the layout ids, not with the field names.
    target.ivPrdImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'ivPrdImg'", ImageView.class);
    target.tvBrndName = Utils.findRequiredViewAsType(source, R.id.tvBrndName, "field 'tvBrndName'", TextView.class);
    target.tvBrndNameEn = Utils.findRequiredViewAsType(source, R.id.brand_name_en, "field 'tvBrndNameEn'", TextView.class);
    target.tvPrdName = Utils.findRequiredViewAsType(source, R.id.prod_name, "field 'tvPrdName'", TextView.class);
    target.tvDollarAmount = Utils.findRequiredViewAsType(source, R.id.dollar_price, "field 'tvDollarAmount'", TextView.class);
    target.tvLocalAmount = Utils.findRequiredViewAsType(source, R.id.local_price, "field 'tvLocalAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    Prd17_18BottomPersonalViewHolderBase$PrdBottomPackageViewPagerAdapter$PrdBottomPackageItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first lets the null check above reject any second unbind.
    this.target = null;

    target.ivPrdImg = null;
    target.tvBrndName = null;
    target.tvBrndNameEn = null;
    target.tvPrdName = null;
    target.tvDollarAmount = null;
    target.tvLocalAmount = null;
  }
}
