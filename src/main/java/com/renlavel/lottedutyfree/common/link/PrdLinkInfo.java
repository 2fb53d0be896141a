/*
 * Link info for one product: its number, option number, adult flag, up to three display shop
 * numbers and the inherited rcCode. The constructors chain from fewer to more arguments. Each one
 * that takes an option number replaces null with "", and the seven-argument one keeps a shop
 * number's "" default when it is given null.
 */
package com.renlavel.lottedutyfree.common.link;

import androidx.annotation.NonNull;

public class PrdLinkInfo extends LinkInfoBase {

    // 상품번호
    private String prdNo;
    // 상품옵션번호
    private String prdOptNo = "";
    // 성인상품 여부
    private boolean isAdultPrd = false;
    // 전시매장번호
    private String dispShopNo1 = "";
    private String dispShopNo2 = "";
    private String dispShopNo3 = "";

    private PrdLinkInfo() {}

    public PrdLinkInfo(@NonNull String prdNo) {
        this.prdNo =  prdNo;
    }

    /**
     * Uses the no-arg base constructor, so rcCode is "" here.
     */
    public PrdLinkInfo(@NonNull String prdNo, String prdOptNo, boolean isAdultPrd) {
        this.prdNo =  prdNo;
        if(prdOptNo == null) {
            this.prdOptNo = "";
        } else {
            this.prdOptNo = prdOptNo;
        }
        this.isAdultPrd = isAdultPrd;
    }

    /**
     * isAdultPrd keeps its false default, and rcCode goes through the base empty check.
     */
    public PrdLinkInfo(@NonNull String prdNo, String prdOptNo, String rcCode) {
        super(rcCode);
        this.prdNo = prdNo;
        if(prdOptNo == null) {
            this.prdOptNo = "";
        } else {
            this.prdOptNo = prdOptNo;
        }
    }

    public PrdLinkInfo(@NonNull String prdNo, String prdOptNo, boolean isAdultPrd, String rcCode) {
        this(prdNo, prdOptNo, isAdultPrd);
        // Assigns rcCode directly after the chained call, so the base null-to-"" rule does not
        // apply and a null argument stays null.
        this.rcCode = rcCode;
    }

    public PrdLinkInfo(String prdNo, String prdOptNo, boolean isAdultPrd, String rcCode,
                       String dispShopNo1, String dispShopNo2, String dispShopNo3) {
        // Chains through the four-argument constructor first, so the option and rcCode rules above
        // apply before the shop numbers are set.
        this(prdNo, prdOptNo, isAdultPrd, rcCode);
        if (dispShopNo1 != null) {
            this.dispShopNo1 = dispShopNo1;
        }
        if (dispShopNo2 != null) {
            this.dispShopNo2 = dispShopNo2;
        }
        if (dispShopNo3 != null) {
            this.dispShopNo3 = dispShopNo3;
        }
    }

    public String getPrdNo() {
        return prdNo;
    }

    public String getPrdOptNo() {
        return prdOptNo;
    }

    public boolean isAdultPrd() {
        return isAdultPrd;
    }

    public String getDispShopNo1() {
        return dispShopNo1;
    }

    public String getDispShopNo2() {
        return dispShopNo2;
    }

    public String getDispShopNo3() {
        return dispShopNo3;
    }
}
