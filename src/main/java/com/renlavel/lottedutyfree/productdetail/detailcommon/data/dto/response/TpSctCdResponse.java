package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import json.Expose;
import json.JsonKey;

/**
 * Paging fields are boxed Integer, so absent values stay null. Auto-unboxing them throws
 * NullPointerException. srpDscntAmt is a string here, unlike the BigDecimal amounts elsewhere.
 */
public class TpSctCdResponse {
    @Expose
    @JsonKey("firstIndex")
    public Integer firstIndex;
    @Expose
    @JsonKey("lastIndex")
    public Integer lastIndex;
    @Expose
    @JsonKey("pageUnit")
    public Integer pageUnit;
    @Expose
    @JsonKey("pageSize")
    public Integer pageSize;
    @Expose
    @JsonKey("pageIndex")
    public Integer pageIndex;
    @Expose
    @JsonKey("totalCount")
    public Integer totalCount;
    @Expose
    @JsonKey("recordCountPerPage")
    public Integer recordCountPerPage;

    @Expose
    @JsonKey("searchKeyword")
    public String searchKeyword;
    @Expose
    @JsonKey("prdNo")
    public String prdNo;
    @Expose
    @JsonKey("erpPrdNo")
    public String erpPrdNo;
    @Expose
    @JsonKey("prdNm")
    public String prdNm;
    @Expose
    @JsonKey("usrNo")
    public String usrNo;
    @Expose
    @JsonKey("prdOptNo")
    public String prdOptNo;
    @Expose
    @JsonKey("prdOptNm")
    public String prdOptNm;
    @Expose
    @JsonKey("srpDscntAmt")
    public String srpDscntAmt;
    @Expose
    @JsonKey("prdTpSctCd")
    public String prdTpSctCd;
    @Expose
    @JsonKey("brndNm")
    public String brndNm;
    @Expose
    @JsonKey("allPathNo")
    public String allPathNo;
    @Expose
    @JsonKey("allPathNm")
    public String allPathNm;
    @Expose
    @JsonKey("searchCondition")
    public String searchCondition;
    @Expose
    @JsonKey("sessionUsrNo")
    public String sessionUsrNo;
    @Expose
    @JsonKey("sessionLoginId")
    public String sessionLoginId;
}
