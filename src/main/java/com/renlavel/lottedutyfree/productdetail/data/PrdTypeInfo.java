/*
 * Reads gubunCode from JSON and reports through isNative whether it differs from
 * PRIVATE_TEMPLATE_BRAND.
 */
package com.renlavel.lottedutyfree.productdetail.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdTypeInfo {

    private static final int UNDEFINED = 0;
    private static final int BRND_SHOP = 1;
    private static final int PRIVATE_TEMPLATE_BRAND = 2;
    private static final int LNB_TEMPLATE_BRAND = 3;
    private static final int GNB_TEMPLATE_BRAND = 4;
    private static final int MAGARZINE_TEMPLATE_BRAND = 5;

    @SerializedName("gubunCode")
    @Expose
    private int gubunCode;

    PrdTypeInfo(){
        gubunCode = UNDEFINED;
    }

    /**
     * True for every code except 2, including UNDEFINED (0) when the key is missing; for example 3
     * gives true, 2 gives false.
     */
    public boolean isNative(){
        return (PRIVATE_TEMPLATE_BRAND != gubunCode);
    }
}
