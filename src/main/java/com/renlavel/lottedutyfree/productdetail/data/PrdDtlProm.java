/*
 * Groups the discount details and icon flags of a product detail; Gson fills it from the
 * prdDtlProm key of both detail replies.
 */
package com.renlavel.lottedutyfree.productdetail.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.common.data.dto.PrdTpFlg;

public class PrdDtlProm {

    @SerializedName("prdDtlDscntInfo")
    @Expose
    public PrdDtlDscntInfo prdDtlDscntInfo;

    @SerializedName("prdIconInfo")
    @Expose
    public PrdTpFlg prdIconInfo;

}
