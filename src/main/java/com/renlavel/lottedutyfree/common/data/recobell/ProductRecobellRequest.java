/*
 * Describes the payload for a product recommendation event, with type "product" and the given item
 * id. The name, brand, category and price fields are public strings that stay null until assigned.
 * Unlike the search and view requests, it generates no pcid or session id.
 */
package com.renlavel.lottedutyfree.common.data.recobell;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductRecobellRequest extends RecobellRequest {

    @SerializedName("itemName")
    @Expose
    public String itemName;
    @SerializedName("brandName")
    @Expose
    public String brandName;
    @SerializedName("brandId")
    @Expose
    public String brandId;
    @SerializedName("category1")
    @Expose
    public String category1;
    @SerializedName("category2")
    @Expose
    public String category2;
    @SerializedName("category3")
    @Expose
    public String category3;
    @SerializedName("salePrice")
    @Expose
    public String salePrice;
    @SerializedName("originalPrice")
    @Expose
    public String originalPrice;

    /**
     * The implicit parent constructor runs first and fills cuid and device, then type and itemId
     * are set here.
     */
    public ProductRecobellRequest(String itemId) {
        this.type = "product";
        this.itemId = itemId;
    }
}
