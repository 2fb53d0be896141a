/*
 * Renders one product from the current product's addPrdList, chosen by subIndex, in a shared
 * product-unit layout. The list item is wrapped in a Product and handed to ProductUnitViewholder
 * for display, and its image is loaded with Glide. The value from getAdtPrdYn decides both the
 * image and what each click posts to the EventBus: 0 posts cart, restock or product-link events, 3
 * shows an alert when the item itself is clicked, and other values post adult events.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.common.data.Product;
import com.renlavel.lottedutyfree.common.event.ShowAlertMessageEvent;
import com.renlavel.lottedutyfree.common.link.AdultEvent;
import com.renlavel.lottedutyfree.common.link.PrdLinkInfo;
import com.renlavel.lottedutyfree.corner.common.event.CartClickEvent;
import com.renlavel.lottedutyfree.corner.common.event.RestockClickEvent;
import com.renlavel.lottedutyfree.corner.common.viewholder.ProductUnitViewholder;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdImg;
import com.renlavel.lottedutyfree.productdetail.data.WithPrd;
import com.renlavel.lottedutyfree.util.TraceLog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class Prd07TogetherBuyItemViewHolder extends PrdReuseItemViewHolderBase {
    private static final String TAG = Prd07TogetherBuyItemViewHolder.class.getSimpleName();

    /**
     * Holds the product-unit views; it is created once per holder over the same item view.
     */
    ProductUnitViewholder vh;

    public Prd07TogetherBuyItemViewHolder(View itemView) {
        super(itemView);
        vh = new ProductUnitViewholder(itemView);

    }

    @Override
    public void bindView(final PrdDetailDataManager prdDetailDataManager, int subIndex, List<Object> payloads) {
        TraceLog.D(TAG, "subIndex:" + subIndex + ", payloads:" + payloads);
        final Prd prdDetail = prdDetailDataManager.getPrdDetail().prd;
        // subIndex must be a valid index into addPrdList. A null element leaves the views and
        // listeners as an earlier bind left them.
        final WithPrd prd = prdDetail.addPrdList.get(subIndex);
        if (prd != null) {
            final Product product = new Product(prd);
            final String prdNo = product.prdNo;
            final String prdOptNo = product.prdOptNo;
            vh.setProduct(product);
            vh.setLayoutPrdDetailTogether();
            // Stored once as a final value, so the three listeners below branch on the value read
            // at bind time.
            final int adtYn = vh.getAdtPrdYn();

            if (adtYn == 0) {
                // The real image is shown only for 0: the first image, built from the display URL,
                // file path and file name, or a no-image drawable when the list is empty. Any
                // other value shows the adult image.
                PrdImg prdImg = prd.prdImgList.isEmpty() ? null : prd.prdImgList.get(0);
                if (prdImg != null) {
                    String path = prdDetailDataManager.getPrdDetail().getDispImgUrl() + prdImg.prdImgFilePathNm + prdImg.prdImgNm;
                    glideRequestManager.load(path)
                            .defaultSmallPlaceholder()
                            .into(new DrawableImageViewTarget(vh.getProductImg()));
                } else {
                    glideRequestManager.load(Integer.valueOf(R.drawable.no_img01))
                            .into(new DrawableImageViewTarget(vh.getProductImg()));
                }
            } else {
                glideRequestManager.load(Integer.valueOf(R.drawable.img_adult))
                        .into(new DrawableImageViewTarget(vh.getProductImg()));
            }


            vh.setOnCartClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (adtYn == 0) {
                        EventBus.getDefault().post(new CartClickEvent(product));
                    } else {
                        // For any non-zero value, both the cart and the restock buttons post
                        // AdultEvent.fromCart with the current detail page's return URL.
                        EventBus.getDefault().post(AdultEvent.fromCart(adtYn, getPrdDetailReturnUrl(prdDetail)));
                    }
                }
            });

            vh.setOnReStockClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adtYn == 0) {
                        EventBus.getDefault().post(new RestockClickEvent(product));
                    } else {
                        EventBus.getDefault().post(AdultEvent.fromCart(adtYn, getPrdDetailReturnUrl(prdDetail)));
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Built on every click, with the adult flag taken from adltPrdYn and the
                    // source tag "Detail_top". For values other than 0 and 3 it is used only to
                    // build the URL for AdultEvent.
                    PrdLinkInfo prdLinkInfo = new PrdLinkInfo(prdNo, prdOptNo, "Y".equalsIgnoreCase(product.adltPrdYn), "Detail_top");
                    if (adtYn == 0) {
                        EventBus.getDefault().post(prdLinkInfo);
                    } else if (adtYn == 3) {
                        EventBus.getDefault().post(new ShowAlertMessageEvent(itemView.getContext().getString(R.string.adult_product_notice)));
                    } else {
                        String url = DefineUrl.getPrdUrl(prdLinkInfo);
                        EventBus.getDefault().post(new AdultEvent(adtYn, url));
                    }
                }
            });
        }
    }

    /**
     * Inflates the shared list-style product unit layout.
     */
    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_unit_list_style, parent, false);
        return new Prd07TogetherBuyItemViewHolder(v);
    }

}
