/*
 * Wraps the Prd object found under the JSON key productDtlRes.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.google.gson.annotations.SerializedName;

public class ProductDtlRes {
    @SerializedName("productDtlRes")
    public Prd productDtlRes;
}
