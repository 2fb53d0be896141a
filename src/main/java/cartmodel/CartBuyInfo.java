/*
 * Pairs a cart buy-info request with a flag that says whether that entry is selected.
 */
package cartmodel;

import com.renlavel.lottedutyfree.common.cart.data.request.CartBuyInfoRequest;

public class CartBuyInfo {
    public CartBuyInfoRequest request;
    public boolean selected;
    public CartBuyInfo(CartBuyInfoRequest request, boolean selected) {
        this.request = request;
        this.selected = selected;
    }
}
