/*
 * Plain data holder that Gson fills from one JSON object: the prd and prdDtlProm fields map to
 * keys of the same names, and the other three are named explicitly.
 */
package com.renlavel.lottedutyfree.common.cart.data.response;

import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDtlProm;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.QckPayInfo;

@SuppressWarnings("unused")
public class CartLayerPop {

    public Prd prd;

    public PrdDtlProm prdDtlProm;

    /**
     * The explicit import binds this field to the productdetail QckPayInfo, not to the same-named
     * class in this package.
     */
    @SerializedName("qckPayInfo")
    public QckPayInfo qckPayInfo;

    @SerializedName("procRslt")
    public ProcRslt procRslt;

    @SerializedName("expectedPrcBtn")
    public String expectedPrcBtn;

}
