/*
 * Gson holder for a barcode scan reply, where success means the reply carried a non-empty prdNo.
 */
package com.renlavel.lottedutyfree.common.data;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class BarcodeScanInfo {

    @SerializedName("prdBarcodeScanInfo")
    @Expose
    public PrdBarcodeScanInfo prdBarcodeScanInfo;

    public class PrdBarcodeScanInfo {
        @SerializedName("prdNo")
        @Expose
        public String prdNo;
    }

    /**
     * Returns false when the nested object is missing or prdNo is null or empty.
     */
    public boolean isSuccessPrdBarcodeScan() {
        return (prdBarcodeScanInfo != null && !TextUtils.isEmpty(prdBarcodeScanInfo.prdNo));
    }
}
