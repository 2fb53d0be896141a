/*
 * Binds one corner product cell, in either a thumbnail or a list layout, by handing the Product to
 * a ProductUnitViewholder, then loading its image and wiring the cart, restock and item click
 * targets. The adult-icon resource the unit holder reports decides two things: whether the product
 * photo or a fixed adult placeholder is shown, and whether cart and restock taps post product
 * events or a ProductActionEvent. The hot-sale and before-shop flags on the ProductItem choose the
 * category URL used as a return target. They also trigger tick-sale tracking and a before-shop
 * event on item taps.
 */
package com.renlavel.lottedutyfree.corner.common.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.PrdMastImg;
import com.renlavel.lottedutyfree.common.data.sub_data.Product;
import com.renlavel.lottedutyfree.corner.CornerEventTracker;
import com.renlavel.lottedutyfree.corner.CornerViewHolder;
import com.renlavel.lottedutyfree.corner.beforeshop.event.BeforeShopProductEvent;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.common.model.ProductItem;
import com.renlavel.lottedutyfree.corner.navigation.ProductNavigator;
import com.renlavel.lottedutyfree.corner.product.event.ProductCartEvent;
import com.renlavel.lottedutyfree.corner.product.event.ProductRestockEvent;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.common.util.UrlUtils;
import com.renlavel.lottedutyfree.web.UrlConfig;
import com.renlavel.lottedutyfree.web.event.ProductActionEvent;
import app.link.UrlEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * 코너 상품을 보여주는 view holder
 */
public class ProductViewHolder<T extends HomeInfo> extends CornerViewHolder<T> {
    /**
     * This holder is created once per view holder over the same view in the constructor and is
     * rebound on every bindItem.
     */
    ProductUnitViewholder unitViewHolder;

    /**
     * 로그인 URL
     */
    private String loginUrl;

    public ProductViewHolder(View view) {
        super(view);
        unitViewHolder = new ProductUnitViewholder(view);
    }
    /**
     * Appends uri to the UrlConfig base URL and adds from=display_corner. For example,
     * "/display/hotSale" becomes "<base>/display/hotSale" with that parameter.
     */
    public static String buildDisplayUrl(Context context, String uri) {
        String displayUserUrl = UrlConfig.getBaseUrl(context, false) + uri;
        return UrlUtils.withQueryParam(displayUserUrl, "from", "display_corner");
    }

    /**
     * The hot-sale flag wins when both flags are set. Every case that is not hot sale returns the
     * before-shop main URL.
     */
    private static String getCategoryUrl(Context context, boolean isHotSale, boolean isBeforeShop) {
        // 핫세일의 경우는 핫세일 카테고리로 이동.
        if (isHotSale) {
            return buildDisplayUrl(context, "/display/hotSale");
        }

        // 사전쇼핑의 경우는 사전쇼핑 카테고리로 이동
        if (isBeforeShop) {
            return buildDisplayUrl(context, "/display/beforeShop/beforeShopMain");
        }
        return buildDisplayUrl(context, "/display/beforeShop/beforeShopMain");
    }

    public static <T extends HomeInfo> ProductViewHolder<T> createThumbnail(ViewGroup parent) {
        // The view is inflated with attachToRoot false because a RecyclerView attaches item views
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_unit_thumbnail_style, parent, false);
        return new ProductViewHolder(view);
    }

    public static ProductViewHolder createList(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_unit_list_style, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void bindItem(T item, CornerItem cornerItem) {
        // cornerItem must be a ProductItem, otherwise this cast throws ClassCastException.
        final ProductItem productItem = (ProductItem) cornerItem;
        // imageBaseUrl is read from the home item on every bind and forms the prefix of the photo
        // URL below.
        imageBaseUrl = item.getDispImgBaseUrl();

        if (unitViewHolder != null) {
            final Product product = productItem.product;
            PrdMastImg prdMastImg = product.prdMastImg;
            unitViewHolder.bind(product);
            int adultIconRes = unitViewHolder.getAdultIconRes();
            // A resource of 0 means no adult icon, so the real photo loads from base + file path +
            // file name. For example, "<base>" + "a/b/" + "c.jpg" gives "<base>a/b/c.jpg". Any
            // non-zero value shows the img_adult drawable instead.
            if (adultIconRes == 0) {
                requestManager.load(
                        imageBaseUrl + prdMastImg.getPrdImgFilePathNm() + prdMastImg.getPrdImgNm())
                        .crossFade()
                        .into(new DrawableImageViewTarget(unitViewHolder.getProductImage()));
            } else {
                requestManager.load(R.drawable.img_adult)
                        .into(unitViewHolder.getProductImage());
            }

            // The discount rate, product type flag and both corner flags are all passed on, so the
            // flags shown depend on the corner as well as on the product.
            unitViewHolder.setFlagsWithOptions(product.dscntRt, product.prdTpFlg, productItem.isHotSale, productItem.isBeforeShop);

            unitViewHolder.setCartClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A logged-in user posts a ProductCartEvent for a normal product. For an
                    // adult-flagged product the user posts a ProductActionEvent carrying the icon
                    // resource and the category URL instead.
                    if (LotteApplication.getInstance().isLoggedIn()) {
                        if (adultIconRes == 0) {
                            EventBus.getDefault().post(new ProductCartEvent(product));
                        } else {
                            EventBus.getDefault().post(ProductActionEvent.create(adultIconRes, getCategoryUrl(itemView.getContext(), productItem.isHotSale, productItem.isBeforeShop)));
                        }
                    } else {
                        // Without login, the plain login page is used for normal products and
                        // buildLoginUrl with "Y" for adult ones. In both cases the category URL is
                        // then appended as returnurl. The loginUrl field is overwritten on each
                        // tap.
                        if (adultIconRes == 0) {
                            loginUrl = UrlConfig.getLoginPageUrl(view.getContext());
                        } else {
                            loginUrl = UrlConfig.buildLoginUrl(view.getContext(), null, "Y", getCategoryUrl(itemView.getContext(), productItem.isHotSale, productItem.isBeforeShop));
                        }

                        UrlEvent urlEvent = new UrlEvent(UrlUtils.withQueryParam(loginUrl, "returnurl", getCategoryUrl(itemView.getContext(), productItem.isHotSale, productItem.isBeforeShop)));
                        EventBus.getDefault().post(urlEvent);
                    }

                }
            });

            unitViewHolder.setRestockClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Restock taps do not check login and branch only on the adult icon captured
                    // at bind time.
                    if (adultIconRes == 0) {
                        EventBus.getDefault().post(new ProductRestockEvent(product));
                    } else {
                        EventBus.getDefault().post(ProductActionEvent.create(adultIconRes, getCategoryUrl(itemView.getContext(), productItem.isHotSale, productItem.isBeforeShop)));
                    }

                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The two flags are checked independently, so an item with both flags both
                    // tracks the tick sale and posts the before-shop event before the product page
                    // opens.
                    if (productItem.isHotSale) {
                        CornerEventTracker.trackTickSale(product.prdNm);
                    }
                    if (productItem.isBeforeShop) {
                        EventBus.getDefault().post(new BeforeShopProductEvent(product));
                    }

                    // The product page is opened with the product number, option number and adult
                    // flag.
                    ProductNavigator.openProduct(itemView.getResources(), product.prdNo, product.prdOptNo, product.adltPrdYn);
                }
            });
        }

    }

}
