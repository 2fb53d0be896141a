/*
 * Carries product and promotion details, a process result, quick-pay info and two strings for the
 * cart option dialog; SerializedName pins the JSON key for four fields, while prdDtlProm and prd
 * map by their own field names.
 */
package com.renlavel.lottedutyfree.common.data.sub_data;

import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDtlProm;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.QckPayInfo;

public class CartLayerPop {

    public PrdDtlProm prdDtlProm;
    public Prd prd;

    @SerializedName("procRslt")
    public ProcRslt procRslt;

    @SerializedName("qckPayInfo")
    public QckPayInfo qckPayInfo;

    @SerializedName("expectedPrcBtn")
    public String expectedPrcBtn;

    /** "Y" when the quick-pay (Alipay) button is offered in the cart option dialog. */
    @SerializedName("qckPayDispYn")
    public String qckPayDispYn;
}
