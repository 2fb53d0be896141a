/*
 * Shows one search result row with photo, brand names and product name. From the row, the user can
 * add the product through a TripTalkAddProductVerticalAdapter.ProductSelectListener or open it.
 * bind derives an adult state code from adltPrdYn, and that code decides two things. First, the
 * image: the real photo for 0, otherwise img_adult. Second, what a row tap posts on the default
 * EventBus: a ProductDetail2, a LabeledValue holding the adult notice, or an AdultCheckEvent with
 * a detail URL. The add area passes the SearchProduct itself, not a position. The mall id is fixed
 * on the first bind.
 */
package com.renlavel.lottedutyfree.triptalk.module.search;

import com.renlavel.lottedutyfree.util.AdultPrdUtil;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.Product;
import com.renlavel.lottedutyfree.glide.GlideRequest;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.renlavel.lottedutyfree.event.ProductDetail2;
import app.link.AdultCheckEvent;
import app.model.LabeledValue;
import com.renlavel.lottedutyfree.search.model.SearchProduct;
import com.renlavel.lottedutyfree.search.resultmodule.SearchResultBaseViewHolder;
import com.renlavel.lottedutyfree.triptalk.adapter.TripTalkAddProductVerticalAdapter;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.util.PrefUtil;

public class TripTalkAddProductVerticalViewHolder extends SearchResultBaseViewHolder<SearchProduct> {

    /**
     * Inflates triptalk_detail_product_item, which must contain all seven ids bound in the
     * companion ViewBinding.
     */
    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        final View view = inflater.inflate(R.layout.triptalk_detail_product_item, parent, false);

        return new TripTalkAddProductVerticalViewHolder(view);
    }

    @BindView(R.id.sub_root)
    ConstraintLayout subRoot;

    @BindView(R.id.item_img)
    ImageView itemImg;

    @BindView(R.id.add_item_img)
    ImageView addItemImg;

    @BindView(R.id.item_title)
    TextView itemTitle;

    @BindView(R.id.item_title_en)
    TextView itemTitleEn;

    @BindView(R.id.item_subtitle)
    TextView itemSubtitle;

    @BindView(R.id.add_image_layout)
    LinearLayout addImageLayout;


    /**
     * Kept from the constructor so the row click can read the adult notice string without a
     * Context.
     */
    private Resources resources;

    /**
     * Null until setItemClickListener is called; add taps are ignored while it is null.
     */
    public TripTalkAddProductVerticalAdapter.ProductSelectListener itemClickListener;

    /**
     * Captured from LotteApplication.countryCode on the first bind and kept for this holder's
     * lifetime.
     */
    private String mallId;

    public TripTalkAddProductVerticalViewHolder(View itemView) {
        super(itemView);
        resources = itemView.getContext().getResources();
        ButterKnife.bind(this, itemView);
    }

    /**
     * Builds the detail URL carried by AdultCheckEvent. The flag is compared with "Y" by calling
     * equals on adltPrdYn, so adltPrdYn must be non-null when this runs.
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

        if (searchProduct == null) return;

        Product product = new Product(searchProduct, mallId);
        // Copied into finals so the anonymous click listeners below can capture this bind's
        // values.
        final String prdNo = product.prdNo;
        final String prdOptNo = product.prdOptNo;

        // final so the row click sees the code computed for this bind, even if the holder is
        // rebound later.
        final int adultCode = getAdultCode(product.adltPrdYn);


        Logger.e("TripTalkAddProductVerticalViewHolder", "prdNo : " + product.prdNo +
                "  prdOpNo : " + product.prdOptNo + "   adltPrdYn : " + adultCode);

        if (adultCode == 0) {

            String imageUrl = imageBaseUrl + searchProduct.getImagePath() + searchProduct.getImageName();

            Logger.e("TripTalkAddProductVerticalViewHolder", "Product imagUrl : " + imageUrl +
                    "  Product name : " + product.brndNmGlbl + "  product nameEn : " + product.brndNm + "   product prdNm : " + product.prdNm);

            GlideRequest<Drawable> builder = requestManager.load(imageUrl);
            builder.dontAnimate();
            builder.into(new DrawableImageViewTarget(itemImg));

        } else {
            requestManager.load(R.drawable.img_adult).into(itemImg);
        }

        // Text is set on every bind, so a recycled row does not keep the previous product's names.
        // Each absent name passes through PrefUtil.nullToEmpty.
        itemTitle.setText(PrefUtil.nullToEmpty(product.brndNmGlbl));
        itemTitleEn.setText(PrefUtil.nullToEmpty(product.brndNm));
        itemSubtitle.setText(PrefUtil.nullToEmpty(product.prdNm));

        // Both listeners are replaced on every bind and capture this bind's searchProduct, so a
        // tap always refers to the product currently shown.
        addImageLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is only checked here, not passed on; the listener receives
                        // the SearchProduct captured at bind time.
                        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                            if (TripTalkAddProductVerticalViewHolder.this.itemClickListener != null) {
                                Logger.e("TripTalkAddProductVerticalViewHolder", "Add Row Data : " + searchProduct.productIndex);
                                TripTalkAddProductVerticalViewHolder.this.itemClickListener.onProductSelected(searchProduct);
                            }
                        }
                    }
                }
        );


        subRoot.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The analytics event is sent before the branch, so it fires for every
                        // adult code.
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
                            // Any code other than 0 and 3 lands here, carrying both the code and
                            // the URL from buildProductEvent.
                            org.greenrobot.eventbus.EventBus.getDefault()
                                    .post(new AdultCheckEvent(adultCode, buildProductEvent(prdNo, prdOptNo, product.adltPrdYn)));
                        }
                    }
                }
        );
    }

    /**
     * An exact match on "Y" is required, so null, "" and "y" count as not adult. AdultPrdUtil
     * turns the result into the state code that both the image and the row click branch on.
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
     * Must be called before taps on the add area can reach the adapter.
     */
    public void setItemClickListener(TripTalkAddProductVerticalAdapter.ProductSelectListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
