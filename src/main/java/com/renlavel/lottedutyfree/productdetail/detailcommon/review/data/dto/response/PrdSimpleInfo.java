/*
 * Short product summary attached to each review and bound by Gson. Besides the product number,
 * name, brand names and images, it carries the option flag that PrdAs.getOptionName checks before
 * building its option line.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdImg;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 리뷰의 상품에서만 나오는 상품 간략 정보
 */
public class PrdSimpleInfo implements Serializable {
    @Expose
    @SerializedName("prdNo")
    public String prdNo;
    @Expose
    @SerializedName("prdNm")
    public String prdNm;
    @Expose
    @SerializedName("prdTpSctCd")
    public String prdTpSctCd;
    @Expose
    @SerializedName("prdOptYn")
    public String prdOptYn;
    @Expose
    @SerializedName("prdOptNo")
    public String prdOptNo;
    @Expose
    @SerializedName("brndNm")
    public String brndNm;
    @Expose
    @SerializedName("brndNmGlbl")
    public String brndNmGlbl;
    @Expose
    @SerializedName("prdImgList")
    public List<PrdImg> prdImgList = null;

    /**
     * True for "Y" in any case; null or any other value means the product has no options.
     */
    public boolean isPrdOptYn() {
        return "Y".equalsIgnoreCase(prdOptYn);
    }
}
