/*
 * Wraps the JSON array under the key ProductAmtList as a list of per-option amount rows.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductAmtList {
    @Expose
    @SerializedName("ProductAmtList")
    public List<ProductAmtListData> productAmtList;
}
