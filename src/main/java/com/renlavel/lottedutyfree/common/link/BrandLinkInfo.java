/*
 * Link to a brand shop by number; rcCode stays "" because only the no-arg base constructor runs.
 */
package com.renlavel.lottedutyfree.common.link;

public class BrandLinkInfo extends LinkInfoBase {
    // 브랜드번호
    private String brandShopNo;

    private BrandLinkInfo() {}

    public BrandLinkInfo(String brandShopNo) {
        this.brandShopNo =  brandShopNo;
    }

    public String getBrandShopNo() {
        return brandShopNo;
    }
}
