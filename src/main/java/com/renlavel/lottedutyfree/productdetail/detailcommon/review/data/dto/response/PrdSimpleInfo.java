package com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdImg;

import java.io.Serializable;
import java.util.List;

import p7.a_2;
import p7.c_2;

/**
 * 리뷰의 상품에서만 나오는 상품 간략 정보
 */
public class PrdSimpleInfo implements Serializable {
    @a_2
    @c_2("prdNo")
    public String prdNo;
    @a_2
    @c_2("prdNm")
    public String prdNm;
    @a_2
    @c_2("prdTpSctCd")
    public String prdTpSctCd;
    @a_2
    @c_2("prdOptYn")
    public String prdOptYn;
    @a_2
    @c_2("prdOptNo")
    public String prdOptNo;
    @a_2
    @c_2("brndNm")
    public String brndNm;
    @a_2
    @c_2("brndNmGlbl")
    public String brndNmGlbl;
    @a_2
    @c_2("prdImgList")
    public List<PrdImg> prdImgList = null;

    /**
     * Only "Y", in any case, counts. Null or any other value gives false. PrdAs.getOptionName
     * shows option names only when this is true.
     */
    public boolean isPrdOptYn() {
        return "Y".equalsIgnoreCase(prdOptYn);
    }
}
