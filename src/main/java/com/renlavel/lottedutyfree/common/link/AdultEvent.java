/*
 * Link event carrying an adult type code, an optional return URL and an origin tag. The
 * constructors set the code and URL, and fromCart builds one with from set to "cart", the only
 * place in this class where from gets a value.
 */
package com.renlavel.lottedutyfree.common.link;

public class AdultEvent extends LinkInfoBase {
    int adtType;
    String returnUrl;
    public String from;
    public AdultEvent(int adtType) {
        this.adtType = adtType;
    }

    public AdultEvent(int adtType, String returnUrl) {
        this.adtType = adtType;
        this.returnUrl = returnUrl;
    }

    public int getAdtType() {
        return adtType;
    }
    public String getReturnUrl() {
        return returnUrl;
    }

    public static AdultEvent fromCart(int adtType) {
        // Passes a null return URL to the two-argument overload.
        return fromCart(adtType, null);
    }

    public static AdultEvent fromCart(int adtType, String returnUrl) {
        AdultEvent adultEvent = new AdultEvent(adtType, returnUrl);
        adultEvent.from = "cart";
        return adultEvent;
    }
}
