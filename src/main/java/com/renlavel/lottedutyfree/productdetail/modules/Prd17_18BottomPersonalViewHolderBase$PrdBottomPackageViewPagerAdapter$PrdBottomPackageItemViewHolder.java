/*
 * Plain holder for one page of a package product pager, with public fields for an image, two brand
 * labels, a name label, and dollar and local price labels, which its binding fills.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

public class Prd17_18BottomPersonalViewHolderBase$PrdBottomPackageViewPagerAdapter$PrdBottomPackageItemViewHolder {
    @BindView public ImageView ivPrdImg;
    @BindView public TextView tvBrndName;
    @BindView public TextView tvBrndNameEn;
    @BindView public TextView tvPrdName;
    @BindView public   TextView tvDollarAmount;
    @BindView public TextView tvLocalAmount;

}
