package com.renlavel.lottedutyfree.web.headerbase;

import com.renlavel.lottedutyfree.BaseActivity;
import com.renlavel.lottedutyfree.common.controller.CartOptionController;
import com.renlavel.lottedutyfree.common.data.sub_data.Product;
import com.renlavel.lottedutyfree.network.api.LDFService;

/**
 * The cart and restock buttons of a product list screen (the display corners, the search result),
 * under the names those screens call: the work is CartOptionController's. baseUrl is the page the
 * login and adult-check links return to.
 */
public class ProductActionPresenter extends CartOptionController {

    public ProductActionPresenter(BaseActivity activity, LDFService service, String baseUrl) {
        super(activity, service, baseUrl);
    }

    /** The page now shown (the corner's URL), to which the login and adult-check links return. */
    public void setBaseUrl(String baseUrl) {
        setReturnUrl(baseUrl);
    }

    /** The listener receives every basket count that requestCartCount reads; null stops it. */
    public void setCountListener(final BaseCartPresenter.CartCountListener listener) {
        setOnRefreshBasketCountListener(listener == null ? null : new OnRefreshBasketCount() {
            @Override
            public void onRefreshBasketCount(int count) {
                listener.onCartCountChanged(count);
            }
        });
    }

    public void setCartCountListener(BaseCartPresenter.CartCountListener listener) {
        setCountListener(listener);
    }

    /**
     * The cart button of a product: the option layer for an option product, else the plain or the
     * package registration. pageName and searchWord name the page the product was added from.
     */
    public void addToCart(Product product, boolean animated, String pageName, String searchWord) {
        clickCartButton(product);
    }

    /** The buy (cart) button of a search result row; the same as addToCart. */
    public void handleBuy(Product product, boolean animated, String pageName, String searchWord) {
        addToCart(product, animated, pageName, searchWord);
    }

    /** The restock-notice button of a sold-out product. */
    public void checkRwhsgNotice(Product product) {
        requestPrdRwhsgNtcRegYnInfo(product);
    }

    /** Reads the basket count for the listener (setCountListener). */
    public void requestCartCount() {
        requestGetBasketCount();
    }
}
