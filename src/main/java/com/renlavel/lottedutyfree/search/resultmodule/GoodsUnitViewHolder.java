/*
 * Binds one search-result product row to a shared product card, inflated as either a list-style or
 * thumbnail-style layout by two factory methods. bindView wraps the Row and the departure value in
 * ProductData, passes it to ProductUnitViewholder, and uses the adult type it reports to choose
 * between the real product image and an adult placeholder. The cart, restock and whole-item clicks
 * never navigate directly: each posts an event to EventBus, choosing the event by login state and
 * adult type. bindView reads baseUrl, glideRequestManager and returnUrl, so the adapter must set
 * these through the base-class setters before binding.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.common.data.ProductData;
import com.renlavel.lottedutyfree.event.CartParams;
import app.link.UrlEvent;
import com.renlavel.lottedutyfree.event.ProductParams;
import com.renlavel.lottedutyfree.popup.ToastMessage;
import com.renlavel.lottedutyfree.corner.common.viewholder.ProductUnitViewholder;
import com.renlavel.lottedutyfree.corner.list.ProductCardItem;
import com.renlavel.lottedutyfree.corner.list.ProductGridItem;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.search.result.data.Row;
import com.renlavel.lottedutyfree.common.util.UrlUtils;

import org.greenrobot.eventbus.EventBus;

public class GoodsUnitViewHolder extends SearchResultViewHolder<Row> {

    /**
     * Rewritten on every logged-out cart click, so it holds only the most recent login URL.
     */
    private String loginUrl;
    private Resources resources;
    ProductUnitViewholder productUnitViewHolder;
    /**
     * Captured once per holder on its first bind and reused for every later bind.
     */
    private String departure;

    public GoodsUnitViewHolder(View itemView) {
        super(itemView);
        resources = itemView.getContext().getResources();
        LotteApplication.getInstance().getLoginSession();

        productUnitViewHolder = new ProductUnitViewholder(itemView);
    }

    public static RecyclerView.ViewHolder newInstanceListStyle(ViewGroup viewGroup) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_unit_list_style, viewGroup, false);
        return new GoodsUnitViewHolder(v);
    }

    public static RecyclerView.ViewHolder newInstanceThumbnailStyle(ViewGroup viewGroup) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_unit_thumbnail_style, viewGroup, false);
        return new GoodsUnitViewHolder(v);
    }

    @Override
    public void bindView(Row item) {
        // isLoaded stays true once set, so a recycled holder keeps its first departure even if
        // SELECTED_DEPARTURE changes afterwards.
        if(!isLoaded){
            departure = LotteApplication.SELECTED_DEPARTURE;
            isLoaded = true;
        }
        // This returns before any listener is set, so listeners from an earlier bind stay
        // attached.
        if (productUnitViewHolder == null || item == null) {
            return;
        }

        ProductData productItem = new ProductData(item, departure);
        String prdNo = productItem.prdNo;
        String prdOptNo = productItem.prdOptNo;
        productUnitViewHolder.setProduct(productItem);
        productUnitViewHolder.setFlag(productItem.dscntRt, productItem.prdTpFlg);
        // 0 is the only value that shows the real image and opens the product directly; 3 only
        // shows a notice on item click; any other non-zero value goes through CartParams.
        int adultType = productUnitViewHolder.getAdtPrdYn();
        if (adultType == 0) {
            // baseUrl, the file path and the file name are joined with no separator added, so any
            // slashes must already be in those parts.
            String filterPath = baseUrl + item.getPRDIMGFILEPATHNM() + item.getPRDIMGNM();
            glideRequestManager.load(filterPath).defaultSmallPlaceholder().into(new DrawableImageViewTarget(productUnitViewHolder.getProductImg()));
        } else {
            glideRequestManager.load(R.drawable.img_adult).into(productUnitViewHolder.getProductImg());
        }

        // The adultType, productItem and returnUrl seen by this listener are the ones from this
        // bind.
        productUnitViewHolder.setOnCartClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LotteApplication.getInstance().isLogin()) {
                    if (adultType == 0) {
                        EventBus.getDefault().post(new ProductCardItem(productItem));
                    } else {
                        EventBus.getDefault().post(CartParams.fromCart(adultType, returnUrl));
                    }
                } else {
                    if(adultType == 0){
                        loginUrl = DefineUrl.getLoginUrl(v.getContext());
                    } else {
                        // For adult products the login URL also carries "Y" and returnUrl; both
                        // branches then have returnurl appended below.
                        loginUrl = DefineUrl.getLoginUrl(v.getContext(), null, "Y", returnUrl);
                    }
                    UrlEvent linkParams = new UrlEvent(UrlUtils.withQueryParam(loginUrl, "returnurl", returnUrl));
                    EventBus.getDefault().post(linkParams);
                }
            }
        });

        // Unlike the cart click, this does not check login state.
        productUnitViewHolder.setOnReStockClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adultType == 0) {
                    EventBus.getDefault().post(new ProductGridItem(productItem));
                } else {
                    EventBus.getDefault().post(CartParams.fromCart(adultType, returnUrl));
                }
            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LotteApplication.getInstance().sendGAEvent(CATEGORY, "상품",item.getPRDNM());
                if (adultType == 0) {
                    // The adult flag counts "Y" in either case.
                    EventBus.getDefault().post(new ProductParams(prdNo, prdOptNo, "Y".equalsIgnoreCase(productItem.adltPrdYn)));
                } else if (adultType == 3) {
                    EventBus.getDefault().post(new ToastMessage(resources.getString(R.string.adult_product_notice)));
                } else {
                    // Non-zero types other than 3 get the full product URL, built by
                    // buildProductUrl.
                    EventBus.getDefault().post(new CartParams(adultType, buildProductUrl(prdNo, prdOptNo, productItem.adltPrdYn)));
                }
            }
        });

    }

    private String buildProductUrl(String prdNo, String prdOptNo, String isAdult) {
        // isAdult must be non-null, and only an exact upper-case "Y" counts as adult.
        boolean adultProduct = isAdult.equals("Y") ? true : false;
        return DefineUrl.getPrdUrl(new ProductParams(prdNo, prdOptNo, adultProduct));
    }
}
