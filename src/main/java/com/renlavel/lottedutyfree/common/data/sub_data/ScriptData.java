/*
 * Carries product and cart values as public, mutable String fields plus one boolean flag, filled
 * by whichever constructor a caller picks. Each constructor sets only its own subset; every other
 * field stays null and isDetailPage stays false. Several constructors share a parameter count and
 * differ only in parameter types, so argument order matters: a leading boolean selects the
 * detail-page variants.
 */
package com.renlavel.lottedutyfree.common.data.sub_data;

public class ScriptData {
    public String prdNo;
    public String prdOptNo; // 옵션번호
    public String brndNo;
    public String dispShopInfo;
    public String productPrice;
    public String prdNm;
    public String categoryName;
    public String ordQty; // 주문수량
    public String productImg;
    public String productUrl;
    public String utmSource;
    public String utmMedium;
    public String utmCampaign;
    public String prdTpSctCd; // 상품구분
    public String cartInfo;
    public String isSoldOut; // 품절여부
    public boolean isDetailPage;

    public ScriptData(String prdNo, String prdOptNo) {
        this.prdNo = prdNo;
        this.prdOptNo = prdOptNo;
    }

    public ScriptData(String prdNo, String prdNm, String price, String img, String cateName, String productUrl) {
        this.prdNo = prdNo;
        this.prdNm = prdNm;
        this.productPrice = price;
        this.productImg = img;
        this.categoryName = cateName;
        this.productUrl = productUrl;
    }

    public ScriptData(String prdNo, String prdNm, String cateName, String price, String qty) {
        this.prdNo = prdNo;
        this.prdNm = prdNm;
        this.categoryName = cateName;
        this.productPrice = price;
        this.ordQty = qty;
    }

    public ScriptData(String prdNm, String cateName, String prdTpSctCd, boolean isDetailPage, String cartInfo) {
        this.prdNm = prdNm;
        this.categoryName = cateName;
        this.prdTpSctCd = prdTpSctCd;
        this.isDetailPage = isDetailPage;
        this.cartInfo = cartInfo;
    }

    /**
     * Differs from the four-String constructor below only in its leading boolean, which is what
     * selects this overload.
     */
    public ScriptData(boolean isDetailPage, String cartInfo, String prdNo, String prdTpSctCd) {
        this.isDetailPage = isDetailPage;
        this.cartInfo = cartInfo;
        this.prdNo = prdNo;
        this.prdTpSctCd = prdTpSctCd;
    }

    /**
     * The cartSeq argument is stored in prdNo, so prdNo holds the cart sequence for objects built
     * here.
     */
    public ScriptData(boolean isDetailPage, String cartSeq, String productPrice, String prdNm, String productImg,
            String isSoldOut, String categoryName) {
        this.isDetailPage = isDetailPage;
        this.prdNo = cartSeq;
        this.productPrice = productPrice;
        this.prdNm = prdNm;
        this.productImg = productImg;
        this.isSoldOut = isSoldOut;
        this.categoryName = categoryName;
    }

    /**
     * The storeId argument lands in dispShopInfo.
     */
    public ScriptData(String brndNo, String storeId, String prdNo, String productPrice) {
        this.brndNo = brndNo;
        this.dispShopInfo = storeId;
        this.prdNo = prdNo;
        this.productPrice = productPrice;
    }

    /**
     * Delegates to the four-argument constructor for brand, shop, product and price, then maps the
     * three ad parameters onto utmSource, utmMedium and utmCampaign in that order.
     */
    public ScriptData(String brndNo, String dispShopInfo, String prdNo, String productPrice, String adapid, String adsid, String adcampaign) {
        this(brndNo, dispShopInfo, prdNo, productPrice);
        this.utmSource = adapid;
        this.utmMedium = adsid;
        this.utmCampaign = adcampaign;
    }
}
