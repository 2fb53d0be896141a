/*
 * Binds one search result row into a product card. Each bind turns the row into a Product carrying
 * the departure code, lets ProductUnitViewholder fill the card, and loads either the product image
 * or a fixed adult image. It then installs cart, restock and item click listeners that post events
 * to the default EventBus. The two factories differ only in the layout they inflate.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import android.content.res.Resources;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.data.sub_data.Product;
import app.model.LabeledValue;
import app.link.AdultCheckEvent;
import app.link.AdultCheckParams;
import com.renlavel.lottedutyfree.common.link.PrdLinkInfo;
import com.renlavel.lottedutyfree.corner.common.event.CartClickEvent;
import com.renlavel.lottedutyfree.corner.common.event.RestockClickEvent;
import com.renlavel.lottedutyfree.corner.common.viewholder.ProductUnitViewholder;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.home.HomeInfoManager;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.search.result.data.Row;

import org.greenrobot.eventbus.EventBus;

public class SearchResultGoodsViewHolder extends SearchResultViewHolderBase<Row> {

    /**
     * Created once per holder on the same item view and reused by every bind; each bind replaces
     * the click listeners set on it.
     */
    ProductUnitViewholder vh;

    LoginSession loginSession;

    /**
     * Stays null when no home info exists at first bind, and is then passed as null into each
     * Product.
     */
    private String dePartCode;

    private Resources resources;

    public SearchResultGoodsViewHolder(@NonNull View itemView) {
        super(itemView);
        // Cached so the item click can look up the adult notice string without a context.
        resources = itemView.getContext().getResources();
        loginSession = LotteApplication.getInstance().getLoginSession();
        vh = new ProductUnitViewholder(itemView);
    }

    @Override
    public void bindView(Row data) {
        // The departure code (the selected departure of the home info) is read on the first bind
        // only. A later change does not reach this holder.
        if (!isLoaded) {
            HomeInfo homeInfo = HomeInfoManager.getInstance().getHomeInfo();
            dePartCode = homeInfo != null ? homeInfo.cookieDprtCd : null;
            isLoaded = true;
        }

        // With null data nothing is rebound, so the card keeps whatever an earlier bind set.
        if (vh != null && data != null) {
            Product product = new Product(data, dePartCode);

            // Copied into finals so the anonymous listeners below capture this bind's product
            // numbers.
            final String prdNo = product.prdNo;
            final String prdOptNo = product.prdOptNo;

            vh.bind(product);
            vh.setFlags(product.dscntRt, product.prdTpFlg);

            final int adtYn = vh.getAdultIconRes();
            // Zero means the card has no adult icon, so the real image is shown; any other value
            // shows the fixed adult image instead.
            if (adtYn == 0) {
                // Parts are joined with no separator added, so the base URL and the path must
                // already end in a slash.
                String url = baseImgUrl + data.getPRDIMGFILEPATHNM() + data.getPRDIMGNM();
                glideRequestManager.load(url).defaultSmallPlaceholder()
                        .into(new DrawableImageViewTarget(vh.getProductImage()));
            } else {
                glideRequestManager.load(R.drawable.img_adult).into(vh.getProductImage());
            }

            vh.setCartClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adtYn == 0) {
                        EventBus.getDefault().post(new CartClickEvent(product));
                    } else {
                        // Restock clicks on adult-flagged items post the same event as the cart
                        // button, with the same list-level return URL and the tag "cart".
                        EventBus.getDefault().post(new AdultCheckEvent(adtYn, returnUrl, "cart"));
                    }
                }
            });
            vh.setRestockClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adtYn == 0) {
                        EventBus.getDefault().post(new RestockClickEvent(product));
                    } else {
                        EventBus.getDefault().post(new AdultCheckEvent(adtYn, returnUrl, "cart"));
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The analytics event is sent on every item click, before the adult check
                    // decides what follows.
                    LotteApplication.getInstance().sendGAEvent("MO_검색_결과", "상품", data.getPRDNM());
                    // Value 3 only shows the adult notice. Other non-zero values post an
                    // AdultCheckEvent whose return URL leads back to this product.
                    switch (adtYn) {
                        case 0:
                            // The adult flag compares adltPrdYn ignoring case, so "y" counts and
                            // null gives false.
                            EventBus.getDefault().post(new AdultCheckParams(prdNo, prdOptNo, "Y".equalsIgnoreCase(product.adltPrdYn)));
                            break;
                        case 3:
                            EventBus.getDefault().post(new LabeledValue(resources.getString(R.string.adult_product_notice)));
                            break;
                        default:
                            // Unlike case 0, the return URL helper compares the flag
                            // case-sensitively and needs it to be non-null.
                            EventBus.getDefault().post(new AdultCheckEvent(adtYn, getPrdReturnUrl(prdNo, prdOptNo, product.adltPrdYn)));
                            break;
                    }
                }
            });
        }
    }

    private String getPrdReturnUrl(String prdNo, String prdOptNo, String adultProductYN) {
        return DefineUrl.getPrdUrl(new PrdLinkInfo(prdNo, prdOptNo, adultProductYN.equals("Y")));
    }

    public static RecyclerView.ViewHolder newInstanceListStyle(ViewGroup parent) {
        // Inflated without attaching to the parent, so the RecyclerView attaches it itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_unit_list_style, parent, false);
        return new SearchResultGoodsViewHolder(v);
    }

    public static RecyclerView.ViewHolder newInstanceThumbnailStyle(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_unit_thumbnail_style, parent, false);
        return new SearchResultGoodsViewHolder(v);
    }
}
