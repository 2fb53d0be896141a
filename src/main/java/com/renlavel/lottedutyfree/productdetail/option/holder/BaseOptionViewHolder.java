/*
 * Fills one product-option row by handing every bind step to a single OptionViewHolder created
 * over the same root view. Subclasses call the protected bind helpers one after another to set the
 * option name, image or swatch, sold-out state, notice state and click handling. The public
 * setters pass the base URL, the Glide request manager and the selection listener down to the same
 * delegate. ButterKnife binding of this holder's own fields runs after the delegate exists.
 */
package com.renlavel.lottedutyfree.productdetail.option.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.productdetail.model.PackageOption;
import com.renlavel.lottedutyfree.productdetail.model.Product;
import com.renlavel.lottedutyfree.productdetail.model.ChocOptionInfo;
import com.renlavel.lottedutyfree.productdetail.model.ProductOption;
import com.renlavel.lottedutyfree.productdetail.views.OptionViewHolder;

public abstract class BaseOptionViewHolder extends RecyclerView.ViewHolder {

    /**
     * Kept here as well as inside the delegate, so subclasses can reach it; setGlideRequestManager
     * updates both copies together.
     */
    protected GlideRequests glideRequestManager;

    /**
     * The one delegate that every bind and set call in this class forwards to; it wraps the same
     * root view as the row.
     */
    protected OptionViewHolder optionHolder;

    public BaseOptionViewHolder(View rootView) {
        super(rootView);

        optionHolder = new OptionViewHolder(rootView);

        ButterKnife.bind(this, rootView);
    }

    /**
     * The first flag comes from the caller; the others are passed straight through, with soldOut
     * computed by the caller from the option's soYn.
     */
    protected void bindNotifyState(boolean showPurchaseNotice, boolean soldOut, boolean rwhsgDataExists) {

        optionHolder.setNotifyState(showPurchaseNotice, soldOut, rwhsgDataExists);
    }


    public void setBaseUrl(String baseUrl) {

        optionHolder.setBaseUrl(baseUrl);
    }

    public void setGlideRequestManager(GlideRequests glideRequestManager) {
        this.glideRequestManager = glideRequestManager;
        this.optionHolder.setGlideRequestManager(glideRequestManager);
    }

    /**
     * Sets a selection listener on the delegate, unlike the bind*ClickListener helpers below,
     * which use other delegate overloads that take option data.
     */
    public void setOnClickListener(OptionViewHolder.OptionSelectionListener imgOnClickListener) {

        optionHolder.setOnClickListener(imgOnClickListener);
    }

    protected void hideProductImage() {

        optionHolder.hideProductImage();

    }

    protected void bindOptionName(String prdOptNm) {

        optionHolder.setOptionName(prdOptNm);
    }

    protected void bindSoldOutState(ProductOption option, boolean soldOut, String adultYn) {

        optionHolder.setSoldOutState(option, soldOut, adultYn);

    }

    protected void bindColorOrPatternOrImg(ProductOption option, boolean imgSoldOutYn) {

        optionHolder.setColorOrPatternOrImg(option, imgSoldOutYn);

    }

    /**
     * Routes to the delegate overload that takes the product, its choice-option info and the
     * tapped option.
     */
    protected void bindClickListener(Product product, ChocOptionInfo option, ProductOption productOption) {

        optionHolder.setOnClickListener(product, option, productOption);
    }

    /**
     * Routes to the delegate overload for an option that belongs to a package summary rather than
     * a product.
     */
    protected void bindSummaryClickListener(PackageOption summary, ProductOption option) {

        optionHolder.setOnClickListener(summary, option);
    }
}
