/*
 * Gathers the quantity, button-flag, promotion and guidance fields from either detail reply into
 * one object, so later code reads them the same way whichever source was parsed.
 */
package com.renlavel.lottedutyfree.productdetail.data;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdDtlPromInfo {

    @SerializedName("pkgBtnSoYn")
    @Expose
    public String pkgBtnSoYn;

    @SerializedName("prdDtlProm")
    @Expose
    public PrdDtlProm prdDtlProm;

    @SerializedName("prdInfoUseGdnc6")
    @Expose
    public PrdInfoUseGdnc prdInfoUseGdnc6;

    @SerializedName("prdInfoUseGdnc7")
    @Expose
    public PrdInfoUseGdnc prdInfoUseGdnc7;

    @SerializedName("minQty")
    @Expose
    private int minQty;

    @SerializedName("minBuyQty")
    @Expose
    private int minBuyQty;

    @SerializedName("optBtnSoYn")
    @Expose
    private String optBtnSoYn;

    /**
     * Uses the source's int getters, so a missing minimum quantity arrives here as 0.
     */
    public PrdDtlPromInfo(PrdDetailNative pdn) {
        this.minBuyQty = pdn.getMinBuyQty();
        this.minQty = pdn.getMinQty();
        this.optBtnSoYn = pdn.optBtnSoYn;
        this.pkgBtnSoYn = pdn.pkgBtnSoYn;
        this.prdDtlProm = pdn.prdDtlProm;
        this.prdInfoUseGdnc6 = pdn.prdInfoUseGdnc6;
        this.prdInfoUseGdnc7 = pdn.prdInfoUseGdnc7;
    }

    /**
     * The Ajax reply has no guidance fields, so prdInfoUseGdnc6 and prdInfoUseGdnc7 stay null when
     * built this way.
     */
    public PrdDtlPromInfo(PrdDetailInfoAjax pdna) {
        this.minBuyQty = pdna.getMinBuyQty();
        this.minQty = pdna.getMinQty();
        this.optBtnSoYn = pdna.optBtnSoYn;
        this.pkgBtnSoYn = pdna.pkgBtnSoYn;
        this.prdDtlProm = pdna.prdDtlProm;
    }

    public int getMinQty() {
        return minQty;
    }

    public int getMinBuyQty() {
        return minBuyQty;
    }

    /**
     * Same test as the reply classes: true only for "Y" or "y", false for null or empty.
     */
    public boolean isOptBtnSoYn() {
        return !TextUtils.isEmpty(optBtnSoYn) && "Y".equalsIgnoreCase(optBtnSoYn);
    }
}
