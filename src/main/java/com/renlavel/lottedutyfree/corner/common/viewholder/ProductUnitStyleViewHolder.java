/*
 * Binds one product cell in a corner list. It fills a shared product-unit view holder, loads
 * either the product image or a fixed placeholder, redraws flags with hot-sale and before-shop
 * marks, and wires cart, restock and whole-cell taps. Taps leave as EventBus posts or a
 * ProductUtil call. The adtYn value read after binding decides both the image and whether cart and
 * restock taps post an AdultCheckEvent. That event's return URL joins the base URL with a path
 * chosen by the item's corner flags.
 */
package com.renlavel.lottedutyfree.corner.common.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.common.data.sub_data.PrdMastImg;
import com.renlavel.lottedutyfree.common.data.sub_data.Product;
import app.link.AdultCheckEvent;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.CornerItemViewHolder;
import com.renlavel.lottedutyfree.corner.GA;
import com.renlavel.lottedutyfree.corner.beforeshop.event.BeforeShopPrdClickGAEvent;
import com.renlavel.lottedutyfree.corner.common.event.CartClickEvent;
import com.renlavel.lottedutyfree.corner.common.event.RestockClickEvent;
import com.renlavel.lottedutyfree.corner.common.model.ProductItem;
import com.renlavel.lottedutyfree.corner.util.ProductUtil;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.util.UriUtil;

import org.greenrobot.eventbus.EventBus;

public class ProductUnitStyleViewHolder<T extends HomeInfo> extends CornerItemViewHolder<T> {
    /**
     * Inner holder built over the same itemView in the constructor; bindView hands it the product
     * and all click listeners.
     */
    ProductUnitViewholder vh;

    public ProductUnitStyleViewHolder(View itemView) {
        super(itemView);
        vh = new ProductUnitViewholder(itemView);

    }

    @Override
    public void bindView(T list, CornerItem item) {
        final ProductItem model = (ProductItem) item;

        // baseUrl is taken from the list on every bind, before the vh guard, so it updates even
        // when binding stops early.
        baseUrl = list.getDispImgBaseUrl();

        // Returns before any image, flag or listener is set.
        if (vh == null) return;
        final Product prd = model.product;
        PrdMastImg prdMastImg = prd.prdMastImg;


        vh.bind(prd);
        // Read after vh.bind(prd). A value of 0 selects the real image and plain cart and restock
        // events; any other value selects the placeholder and the adult-check event.
        final int adtYn = vh.getAdtPrdYn();

        if (adtYn == 0) {
            // Plain concatenation with no separators added, so "B/" + "p/1/" + "a.jpg" gives
            // "B/p/1/a.jpg"; each part must carry its own slashes.
            String imgUrl = baseUrl + prdMastImg.getPrdImgFilePathNm() + prdMastImg.getPrdImgNm();
            glideManager.load(imgUrl).defaultSmallPlaceholder().into(new DrawableImageViewTarget(vh.getProductImage()));
        } else {
            glideManager.load(R.drawable.img_adult).into(vh.getProductImage());
        }

        // Runs after bind, which drew the flags without the hot-sale and before-shop marks.
        // This call clears them and draws them again with those marks.
        vh.setFlagsWithOptions(prd.dscntRt, prd.prdTpFlg, model.isHotSale, model.isBeforeShop);

        // adtYn is captured at bind time. For adult products, cart and restock taps post an
        // AdultCheckEvent carrying a return URL instead of the cart or restock event.
        vh.setCartClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (adtYn == 0) {
                    EventBus.getDefault().post(new CartClickEvent(prd));
                } else {
                    EventBus.getDefault().post(new AdultCheckEvent(adtYn, ProductUnitStyleViewHolder.getReturnUrl(itemView.getContext(), model.isHotSale, model.isBeforeShop), "cart"));
                }

            }
        });
        vh.setRestockClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (adtYn == 0) {
                    EventBus.getDefault().post(new RestockClickEvent(prd));
                } else {
                    EventBus.getDefault().post(new AdultCheckEvent(adtYn, ProductUnitStyleViewHolder.getReturnUrl(itemView.getContext(), model.isHotSale, model.isBeforeShop), "cart"));
                }

            }
        });

        // Both analytics steps can fire when an item is both hot-sale and before-shop;
        // ProductUtil.clickProduct runs on every tap either way.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (model.isHotSale) {
                    GA.hotsaleProduct(prd.prdNm);
                }
                if (model.isBeforeShop) {
                    EventBus.getDefault().post(new BeforeShopPrdClickGAEvent(prd));
                }

                ProductUtil.clickProduct(itemView.getResources(), prd.prdNo, prd.prdOptNo, prd.adltPrdYn);
            }
        });

    }

    /**
     * Hot-sale takes priority over before-shop. An item with neither flag also gets the
     * before-shop path.
     */
    private static String getReturnUrl(Context context, boolean isHotSale, boolean isBeforeShop) {
        if (isHotSale) {
            return getReturnUrl(context, "/display/hotSale");
        } else if(isBeforeShop){
            return getReturnUrl(context, "/display/beforeShop/beforeShopMain");
        } else {
            return getReturnUrl(context, "/display/beforeShop/beforeShopMain");
        }

    }

    /**
     * For example, "/display/hotSale" becomes the base URL plus "/display/hotSale", and UriUtil
     * then appends the query parameter from=display_corner.
     */
    public static String getReturnUrl(Context context, String location){
        String retUrl = DefineUrl.getBaseUrl(context, false) + location;
        retUrl = UriUtil.appendQueryParameter(retUrl, "from", "display_corner");
        return retUrl;
    }

    /**
     * Grid cells inflate the thumbnail layout without attaching it, leaving attachment to the
     * parent list.
     */
    public static <T extends HomeInfo> ProductUnitStyleViewHolder<T> newInstanceGridStyle(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_unit_thumbnail_style, parent, false);
        return new ProductUnitStyleViewHolder<>(v);
    }


    /**
     * Same as the grid factory but with the list layout; it returns the raw type, so callers lose
     * the HomeInfo type argument.
     */
    public static ProductUnitStyleViewHolder newInstanceListStyle(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_unit_list_style, parent, false);
        return new ProductUnitStyleViewHolder<>(v);
    }
}
