/*
 * Gson wrapper for prdBarcodeScanInfo, which holds one prdNo string.
 */
package com.renlavel.lottedutyfree.home.data.barcode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BarcodeScanInfo {
    @Expose
    @SerializedName("prdBarcodeScanInfo")
    public PrdBarcodeScanInfo prdBarcodeScanInfo;

    /**
     * Non-static inner class, so code that creates one directly needs an enclosing
     * BarcodeScanInfo.
     */
    public class PrdBarcodeScanInfo {
        @Expose
        @SerializedName("prdNo")
        public String prdNo;
    }
}
