/*
 * Carries the parameters for an order request: a kind code, a deal-event number with its end time,
 * and the cart items to order.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoItem;

import java.util.List;

public class SetOrderRsListRequest {
    public String rsvAplyKndCd;
    public String dealEvtNo;
    public List<CartInfoItem> ordRsPrdInfoList;
    public String dealEvtEndDtime;

    /**
     * Stores the given list reference itself, so later changes to that list show up in this
     * request.
     */
    public SetOrderRsListRequest(String rsvAplyKndCd, String dealEvtNo, List<CartInfoItem> ordRsPrdInfoList, String dealEvtEndDtime) {
        this.rsvAplyKndCd = rsvAplyKndCd;
        this.dealEvtNo = dealEvtNo;
        this.ordRsPrdInfoList = ordRsPrdInfoList;
        this.dealEvtEndDtime = dealEvtEndDtime;
    }
}
