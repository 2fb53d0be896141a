/*
 * Shows one product as a photo tile in a horizontal list and reports taps on its touch area to a
 * TripTalkAddProductHorizontalAdapter.OnItemClickListener, passing the adapter position. bind
 * turns the product's adltPrdYn flag into an adult state code. Code 0 loads the real photo from
 * the inherited imageBaseUrl, and any other code loads the img_adult drawable instead. The mall id
 * is read from LotteApplication.countryCode on this holder's first bind and reused after that.
 * Taps reach the adapter only after setItemClickListener has been called.
 */
package com.renlavel.lottedutyfree.triptalk.module.search;

import com.renlavel.lottedutyfree.util.AdultPrdUtil;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.Product;
import com.renlavel.lottedutyfree.glide.GlideRequest;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.search.model.SearchProduct;
import com.renlavel.lottedutyfree.search.resultmodule.SearchResultBaseViewHolder;
import com.renlavel.lottedutyfree.triptalk.adapter.TripTalkAddProductHorizontalAdapter;
import com.renlavel.lottedutyfree.common.util.Logger;

public class TripTalkAddProductHorizontalViewHolder extends SearchResultBaseViewHolder<SearchProduct> {

    /**
     * Uses the same triptalk_detail_one_item layout as TripTalkAddPageProductItemViewHolder, so
     * both bind the same four view ids.
     */
    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        final View view = inflater.inflate(R.layout.triptalk_detail_one_item, parent, false);

        return new TripTalkAddProductHorizontalViewHolder(view);
    }

    @BindView(R.id.root)
    ConstraintLayout rootRayout;

    @BindView(R.id.image_photo)
    ImageView itemImg;

    @BindView(R.id.image_icon)
    ImageView itemDeleteIcon;

    @BindView(R.id.on_touch)
    View onTouch;

    public TripTalkAddProductHorizontalAdapter.OnItemClickListener itemClickListener;

    /**
     * Captured on the first bind. A later change to LotteApplication.countryCode does not reach a
     * holder that has already been bound.
     */
    private String mallId;

    public TripTalkAddProductHorizontalViewHolder(View itemView) {
        super(itemView);

        itemView.getContext().getResources();

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(final SearchProduct searchProduct) {

        // initialized is an inherited flag. It is set before the null check, so even a bind with a
        // null product fixes mallId.
        if(!initialized) {
            mallId = LotteApplication.countryCode;
            initialized = true;
        }

        // A null product returns before the image and listener are touched, so the row keeps its
        // previous content.
        if (searchProduct == null) return;

        Product product = new Product(searchProduct, mallId);

        // Computed once, so the log line and the image branch below both use the same code.
        int adultCode = getAdultCode(product.adltPrdYn);

         Logger.e("TripTalkAddProductHorizontalViewHolder", "prdNo : " + product.prdNo +
                "  prdOpNo : " + product.prdOptNo + "   adltPrdYn : " + adultCode);

        // Only code 0 shows the real photo; every other code falls to the placeholder.
        if (adultCode == 0) {
            String imageUrl = imageBaseUrl + searchProduct.getImagePath() + searchProduct.getImageName();

            Logger.e("TripTalkAddProductHorizontalViewHolder", "Product imagUrl : " + imageUrl +
                    "  Product name : " + product.brndNmGlbl + "  product nameEn : " + product.brndNm + "   product prdNm : " + product.prdNm);

            GlideRequest<Drawable> builder = requestManager.load(imageUrl);
            builder.dontAnimate();
            builder.into(new DrawableImageViewTarget(itemImg));

        } else {
            // Loading into itemImg through the same request manager replaces Glide's earlier
            // request on that view, so a recycled row does not later show the previous product's
            // photo.
            requestManager.load(R.drawable.img_adult).into(itemImg);
        }


        onTouch.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = getAdapterPosition();
                        // A removed or not yet laid out holder reports NO_POSITION, and in that
                        // case the tap is dropped.
                        if (position != RecyclerView.NO_POSITION){
                            if(TripTalkAddProductHorizontalViewHolder.this.itemClickListener != null) {
                                TripTalkAddProductHorizontalViewHolder.this.itemClickListener.onItemClick(view, position);
                                Logger.e("TripTalkAddProductHorizontalViewHolder",  "Delete Item Position : " + position);
                            }
                        }
                    }
                }
        );
    }

    /**
     * Only the exact, case-sensitive string "Y" counts as adult, so null, "", "N" and "y" all
     * become false. AdultPrdUtil then turns the boolean into the state code that bind branches on.
     */
    public int getAdultCode(String adultPrdYn) {
        boolean isAdultProduct;
        if(!TextUtils.isEmpty(adultPrdYn) && adultPrdYn.equals("Y")) {
            isAdultProduct = true;
        } else {
            isAdultProduct = false;
        }

        return AdultPrdUtil.getAdultStateCode(isAdultProduct);
    }

    public void setItemClickListener(TripTalkAddProductHorizontalAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
