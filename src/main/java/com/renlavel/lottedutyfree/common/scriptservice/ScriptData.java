package com.renlavel.lottedutyfree.common.scriptservice;

/**
 * Each constructor fills only its own fields. The rest stay null, and isDetailPage stays false
 * unless passed.
 */
public class ScriptData {
    public boolean isDetailPage;   //현재 웹사이트 페이지가 상세페이지인지 목록페이지인지
    public String prdNo;  //상품번호
    public String productPrice;  //상품가격
    public String productImg;   //상품사진주소
    public String prdNm;   //상품명
    public String categoryName;   //카테고리명
    public String prdTpSctCd;    //상품 구분 코드
    public String ordQty; // 주문수량
    public String isSoldOut;     //상품이 품절상태인지 아닌지
    public String productUrl;    //상품 주소
    public String utmSource; //utm_source
    public String utmMedium;    //utm_medium
    public String utmCampaign;   //utm_campaign
    public String cartInfo;   //장바구니 정보
    public String brndNo;   //브랜드 상점(브랜드명) 번호
    public String dispShopInfo;  //브랜드 상점(브랜드명) 간단 소개 정보
    public String prdOptNo; //상품 옵션값

    /**
     * @param prdNo      상품번호
     * @param prdOptMdNo 상품 옵션 번호
     */
    public ScriptData(String prdNo, String prdOptMdNo) {
        // The option number argument prdOptMdNo is stored in the field prdOptNo.
        this.prdNo = prdNo;
        this.prdOptNo = prdOptMdNo;
    }

    /**
     * @param productId    상품 ID
     * @param productName  상품 이름
     * @param productPrice 상품 가격
     * @param productImg   상품 이미지 URL
     * @param categoryName 카테고리명
     * @param productUrl   상품 URL
     */
    public ScriptData(String productId, String productName, String productPrice, String productImg, String categoryName, String productUrl) {
        // The order here is id, name, price, image, category, url.
        this.prdNo = productId;
        this.prdNm = productName;
        this.productPrice = productPrice;
        this.productImg = productImg;
        this.categoryName = categoryName;
        this.productUrl = productUrl;
    }

    /**
     * @param productId    상품 ID
     * @param productName  상품 이름
     * @param categoryName 카테고리명
     * @param productPrice 상품 가격
     * @param ordQty       주문수량
     */
    public ScriptData(String productId, String productName, String categoryName, String productPrice, String ordQty) {
        // Price comes after category here, unlike the six-argument constructor where price is
        // third.
        this.prdNo = productId;
        this.prdNm = productName;
        this.categoryName = categoryName;
        this.productPrice = productPrice;
        this.ordQty  = ordQty;
    }

    /**
     * @param productName  상품 이름
     * @param categoryName 카테고리명
     * @param prdTpSctCd   상품 구분 코드
     * @param isDetailPage true는 상세페이지, false 는 목록페이지
     * @param cartInfo     장바구니 정보
     */
    public ScriptData(String productName, String categoryName, String prdTpSctCd, boolean isDetailPage, String cartInfo) {
        // Sets no product number; prdNo stays null.
        this.prdNm = productName;
        this.categoryName = categoryName;
        this.prdTpSctCd = prdTpSctCd;
        this.isDetailPage = isDetailPage;
        this.cartInfo = cartInfo;
    }

    /**
     * @param isDetailPage true는 상세페이지, false 는 목록페이지
     * @param productId    상품 ID
     * @param productPrice 상품 가격
     * @param productName  상품 이름
     * @param productImg   상품 이미지 URL
     * @param isSoldOut    상품이 품절상태인지 아닌지
     * @param categoryName 카테고리명
     */
    public ScriptData(boolean isDetailPage, String productId, String productPrice, String productName, String productImg, String isSoldOut, String categoryName) {
        // Price comes before name here. For example, (true, id, "1000", name, ...) sets
        // productPrice to "1000".
        this.isDetailPage = isDetailPage;
        this.prdNo = productId;
        this.productPrice = productPrice;
        this.prdNm = productName;
        this.productImg = productImg;
        this.isSoldOut = isSoldOut;
        this.categoryName = categoryName;
    }

    /**
     * @param isDetailPage true는 상세페이지, false 는 목록페이지
     * @param cartInfo     장바구니 정보
     * @param productId    상품 ID
     * @param prdTpSctCd   상품 구분 코드
     */
    public ScriptData(boolean isDetailPage, String cartInfo, String productId, String prdTpSctCd) {
        // The boolean comes first, which keeps this apart from the four-String brand constructor.
        this.isDetailPage = isDetailPage;
        this.cartInfo = cartInfo;
        this.prdNo = productId;
        this.prdTpSctCd = prdTpSctCd;
    }

    /**
     * 브랜드 상점
     *
     * @param brndNo      브랜드 상점(브랜드명) 번호
     * @param dispShopTxt 브랜드 상점(브랜드명) 간단 소개 정보
     * @param productId   상품 ID
     * @param price       상품 가격
     */
    public ScriptData(String brndNo, String dispShopTxt, String productId, String price) {
        // dispShopTxt is stored in the field dispShopInfo.
        this.brndNo = brndNo;
        this.dispShopInfo = dispShopTxt;
        this.prdNo = productId;
        this.productPrice = price;
    }

    /**
     * 브랜드 상점 정보에 utm 값을 더합니다.
     *
     * @param brndNo      브랜드 상점(브랜드명) 번호
     * @param dispShopTxt 브랜드 상점(브랜드명) 간단 소개 정보
     * @param productId   상품 ID
     * @param price       상품 가격
     * @param utmSource   utm_source
     * @param utmMedium   utm_medium
     * @param utmCampaign utm_campaign
     */
    public ScriptData(String brndNo,
                      String dispShopTxt,
                      String productId,
                      String price,
                      String utmSource,
                      String utmMedium,
                      String utmCampaign) {
        // Reuses the four-argument brand constructor, then adds the utm values.
        this(brndNo, dispShopTxt, productId, price);
        this.utmSource = utmSource;
        this.utmMedium = utmMedium;
        this.utmCampaign = utmCampaign;
    }
}
