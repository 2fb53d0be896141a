/*
 * Holds the four widgets of one similar-product row in a RecyclerView: a product image, two brand
 * name labels and a product name label, which its binding class assigns.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

class Prd08SimilarItemAdapter$PrdViewHolder extends RecyclerView.ViewHolder {
  @BindView ImageView ivPrdImg;
  @BindView TextView tvBrndName;
  @BindView TextView tvBrndNaeEn;
  @BindView TextView tvPrdName;

  protected Prd08SimilarItemAdapter$PrdViewHolder() {
    super(null);
  }
}
