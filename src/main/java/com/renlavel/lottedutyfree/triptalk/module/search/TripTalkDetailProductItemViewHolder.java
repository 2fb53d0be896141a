/*
 * Shows one product in a detail list with photo, brand names, product name and a divider line that
 * the adapter can hide. The adult state from adltPrdYn picks the real photo for code 0, or
 * img_adult for any other code. A tap on the photo posts one of three events on the default
 * EventBus: a ProductDetail2, the adult notice as a LabeledValue, or an AdultCheckEvent. The image
 * base URL comes from HomeInfoHolder, not the inherited imageBaseUrl. bind reads lineHidden, so
 * setLineHidden must be called before bind to affect that row.
 */
package com.renlavel.lottedutyfree.triptalk.module.search;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.Product;
import com.renlavel.lottedutyfree.glide.GlideRequest;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.home.HomeInfoHolder;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.renlavel.lottedutyfree.event.ProductDetail2;
import app.link.AdultCheckEvent;
import app.model.LabeledValue;
import com.renlavel.lottedutyfree.search.model.SearchProduct;
import com.renlavel.lottedutyfree.search.resultmodule.SearchResultBaseViewHolder;
import com.renlavel.lottedutyfree.util.AdultPrdUtil;
import com.renlavel.lottedutyfree.util.PrefUtil;

public class TripTalkDetailProductItemViewHolder extends SearchResultBaseViewHolder<SearchProduct> {

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Inflates triptalk_detail_product_item2, which must hold every id bound in the companion
        // ViewBinding, view_line2 included.
        final View view = inflater.inflate(R.layout.triptalk_detail_product_item2, parent, false);

        return new TripTalkDetailProductItemViewHolder(view);
    }

    @BindView(R.id.item_img)
    ImageView itemImg;

    @BindView(R.id.item_title)
    TextView itemTitle;

    @BindView(R.id.item_eng_title)
    TextView itemEngTitle;

    @BindView(R.id.item_subtitle)
    TextView itemSubTitle;

    @BindView(R.id.view_line2)
    View viewLine2;

    /**
     * Kept from the constructor so the click handler can look up the adult notice string.
     */
    private Resources resources;

    /**
     * Starts false, so the line is shown. The value stays with the holder across rebinds until
     * setLineHidden changes it, so an adapter that hides it for one row must reset it for others.
     */
    private boolean lineHidden = false;

    /**
     * Captured from LotteApplication.countryCode on the first bind and reused after that.
     */
    private String mallId;

    public TripTalkDetailProductItemViewHolder(View itemView) {
        super(itemView);
        resources = itemView.getContext().getResources();
        ButterKnife.bind(this, itemView);
    }

    /**
     * Builds the URL sent with AdultCheckEvent. It calls equals on adltPrdYn, so the flag must be
     * non-null when this runs.
     */
    private String buildProductEvent(String prdNo, String prdOpNo, String adltPrdYn) {
        ProductDetail2 params = new ProductDetail2(prdNo, prdOpNo, adltPrdYn.equals("Y"));
        return ServerUrls.buildProductDetailUrl(params);

    }

    @Override
    public void bind(final SearchProduct searchProduct) {

        if(!initialized) {
            mallId = LotteApplication.countryCode;
            initialized = true;
        }

        // A null product returns before any view is touched, leaving the previous row's content in
        // place.
        if (searchProduct == null) return;

        Product product = new Product(searchProduct, mallId);
        final String prdNo = product.prdNo;
        final String prdOptNo = product.prdOptNo;
        // These are final so the click listener captures the values of this bind.
        final int adultCode = getAdultCode(product.adltPrdYn);

        if (adultCode == 0) {

            // getHomeInfo() is dereferenced, so home info must already be loaded. Base B, path P
            // and name N are simply joined as BPN.
            String imageUrl = HomeInfoHolder.getInstance().getHomeInfo().getDispImgBaseUrl() + searchProduct.getImagePath() + searchProduct.getImageName();
            GlideRequest<Drawable> builder = requestManager.load(imageUrl);
            builder.dontAnimate();
            builder.into(new DrawableImageViewTarget(itemImg));

        } else {
            requestManager.load(R.drawable.img_adult).into(itemImg);
        }

        itemTitle.setText(PrefUtil.nullToEmpty(product.brndNmGlbl));
        itemEngTitle.setText(PrefUtil.nullToEmpty(product.brndNm));
        itemSubTitle.setText(PrefUtil.nullToEmpty(product.prdNm));

        // The line follows lineHidden on every bind, so a recycled view shows it again when
        // the new row needs it.
        if(lineHidden) {
            viewLine2.setVisibility(View.GONE);
        } else {
            viewLine2.setVisibility(View.VISIBLE);
        }

        // Only the photo is clickable in this holder, and its listener is replaced on every bind.
        itemImg.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sent before the branch, so the analytics event fires whatever the adult
                        // code is.
                        LotteApplication.getInstance().sendGaEvent("MO_검색_결과", "상품",
                                searchProduct.getCategory());
                        // 0 opens the product detail, 3 shows the adult product notice
                        if (adultCode == 0) {
                            ProductDetail2 params = new ProductDetail2(
                                    prdNo, prdOptNo, "Y".equalsIgnoreCase(product.adltPrdYn));
                            org.greenrobot.eventbus.EventBus.getDefault()
                                    .post(params);
                        } else if (adultCode == 3) {
                            org.greenrobot.eventbus.EventBus.getDefault()
                                    .post(new LabeledValue(resources.getString(R.string.adult_product_notice)));
                        } else {
                            org.greenrobot.eventbus.EventBus.getDefault()
                                    .post(new AdultCheckEvent(adultCode, buildProductEvent(prdNo, prdOptNo, product.adltPrdYn)));
                        }
                    }
                }
        );
    }

    /**
     * Only the exact string "Y" marks an adult product, so null, "" and "y" give false before
     * AdultPrdUtil maps the boolean to a state code.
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

    /**
     * Takes effect at the next bind, not immediately, because only bind applies lineHidden to
     * viewLine2.
     */
    public void setLineHidden(boolean hide) {
        this.lineHidden = hide;
    }

}
