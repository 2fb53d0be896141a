/*
 * Describes one product image bound from JSON with Gson. The path and name getters replace null or
 * empty values with "". getPrdImgUrl builds a full address from the display image base URL in
 * HomeInfoStore plus the path and name.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import android.text.TextUtils;

import app.config.HomeInfoStore;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdImg implements Serializable {
    @Expose
    @SerializedName("adltPrdYn")
    public String adltPrdYn;
    @Expose
    @SerializedName("expTrn")
    public String expTrn;
    @Expose
    @SerializedName("imgExpSctCd")
    public String imgExpSctCd;
    @Expose
    @SerializedName("imgSeq")
    public String imgSeq;
    @Expose
    @SerializedName("mastImgYn")
    public String mastImgYn;
    @Expose
    @SerializedName("prdImgFilePathNm")
    public String prdImgFilePathNm;
    @Expose
    @SerializedName("prdImgNm")
    public String prdImgNm;
    @Expose
    @SerializedName("prdOptNo")
    public String prdOptNo;

    /**
     * Returns "" for null or empty. Otherwise it returns prdImgFilePathNm unchanged.
     */
    public String getPrdImgFilePatnNm() {
        String result = "";
        if (!TextUtils.isEmpty(prdImgFilePathNm)) {
            result = prdImgFilePathNm;
        }
        return result;

    }

    public String getPrdImgNm() {
        String result = "";
        if (!TextUtils.isEmpty(prdImgNm)) {
            result = prdImgNm;
        }

        return result;
    }

    /**
     * Concatenates the raw fields rather than the ""-substituting getters and inserts no
     * separator. Any needed slash must already be in the base URL or in prdImgFilePathNm.
     * HomeInfoStore must already hold its home info.
     */
    public String getPrdImgUrl() {
        return HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl() + prdImgFilePathNm + prdImgNm;
    }
}
