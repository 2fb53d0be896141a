/*
 * Public String fields for user and product values; each constructor fills only its own subset and
 * leaves every other field null.
 */
package com.renlavel.lottedutyfree.common.data.sub_data;

/**
 * class : TmaData
 * description: TMA screning 전송 data
 */

public class TmaData {
    public String userId;
    public String prdNo;
    public String prdOptNo; // 옵션번호
    public String productPrice;
    public String prdNm;
    public String productSalePrice;
    public String productImg;
    public String isSoldOut; // 품절여부
    public String prdRecomCode;
    public String categoryName;
    public String productUrl;



    public TmaData(String prdNo, String prdOptNo) {
        this.prdNo = prdNo;
        this.prdOptNo = prdOptNo;
    }

    public TmaData(String prdNo, String prdNm, String price, String img, String cateName, String productUrl) {
        this.prdNo = prdNo;
        this.prdNm = prdNm;
        this.productPrice = price;
        this.productImg = img;
        this.categoryName = cateName;
        this.productUrl = productUrl;
    }

    /**
     * The only constructor that sets userId and productSalePrice. Mind the argument order: price
     * comes before prdNm and the sale price after the image, unlike the six-argument constructor
     * above.
     */
    public TmaData(String userId, String prdNo, String price, String prdNm, String image,
                   String salePrice, String isSoldOut, String cateName) {
        this.userId = userId;
        this.prdNo = prdNo;
        this.productPrice = price;
        this.prdNm = prdNm;
        this.productImg = image;
        this.productSalePrice = salePrice;
        this.isSoldOut = isSoldOut;
        this.categoryName = cateName;
    }

}
