/*
 * Carries an adtType, an optional return URL and a public from marker; fromCart sets from to
 * "cart".
 */
package com.renlavel.lottedutyfree.event;

public class CartParams extends BaseParams {
    int adtType;

    public String from;

    String returnUrl;

    public CartParams(int adtType) {
        this.adtType = adtType;
    }

    public CartParams(int adtType, String returnUrl) {
        this.adtType = adtType;
        this.returnUrl = returnUrl;
    }

    public static CartParams fromCart(int adtType) {
        // Delegates with a null returnUrl, so getReturnUrl returns null for carts built this way.
        return fromCart(adtType, null);
    }

    public static CartParams fromCart(int adtType, String returnUrl) {
        CartParams params = new CartParams(adtType, returnUrl);
        params.from = "cart";

        return params;
    }

    public int getAdtType() {
        return adtType;
    }

    public String getReturnUrl() {
        return returnUrl;
    }
}
