/*
 * Abstract product-detail module holder that keeps a title label and a product RecyclerView, both
 * filled in by its view binding.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

public abstract class Prd08PkgSimilarViewHolderBase extends PrdModuleViewHolder{
    @BindView    TextView tvTitle;
    @BindView    RecyclerView rvPrdList;

    protected Prd08PkgSimilarViewHolderBase() {
        super(null);
    }
}
