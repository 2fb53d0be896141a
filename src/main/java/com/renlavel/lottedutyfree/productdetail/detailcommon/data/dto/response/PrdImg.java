package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import android.text.TextUtils;

import app.config.HomeInfoStore;

import java.io.Serializable;

import json.Expose;
import json.JsonKey;

public class PrdImg implements Serializable {
    @Expose
    @JsonKey("adltPrdYn")
    public String adltPrdYn;
    @Expose
    @JsonKey("expTrn")
    public String expTrn;
    @Expose
    @JsonKey("imgExpSctCd")
    public String imgExpSctCd;
    @Expose
    @JsonKey("imgSeq")
    public String imgSeq;
    @Expose
    @JsonKey("mastImgYn")
    public String mastImgYn;
    @Expose
    @JsonKey("prdImgFilePathNm")
    public String prdImgFilePathNm;
    @Expose
    @JsonKey("prdImgNm")
    public String prdImgNm;
    @Expose
    @JsonKey("prdOptNo")
    public String prdOptNo;

    /**
     * Returns "" rather than null, so the result can be concatenated or displayed directly.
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
     * Uses the raw fields, not the null-safe getters. A null path or name appears as the text
     * "null" in the URL. The result is base URL + path + name with no separator added.
     */
    public String getPrdImgUrl() {
        return HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl() + prdImgFilePathNm + prdImgNm;
    }
}
