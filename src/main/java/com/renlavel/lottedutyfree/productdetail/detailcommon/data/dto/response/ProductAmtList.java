/*
 * Gson wrapper that maps the JSON key "ProductAmtList", capitalised as written, to a list of price
 * rows.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductAmtList {

    @Expose
    @SerializedName("ProductAmtList")
    public List<ProductAmtListData> productAmtList;
}
