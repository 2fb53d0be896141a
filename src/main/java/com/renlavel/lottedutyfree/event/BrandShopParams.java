/*
 * Holds a brand shop number; the private no-argument constructor forces callers to supply one.
 */
package com.renlavel.lottedutyfree.event;

public class BrandShopParams extends BaseParams {

    private BrandShopParams() {
        // NO-OP
    }

    public BrandShopParams(String brandShopNo) {
        this.brandShopNo = brandShopNo;
    }

    private String brandShopNo;

    public String getBrandShopNo() {
        return brandShopNo;
    }

}
