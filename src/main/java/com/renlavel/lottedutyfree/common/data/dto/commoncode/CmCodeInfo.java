/*
 * Plain holder for one common code row plus paging and search fields; it has no Gson annotations,
 * so any JSON key must match the field name exactly.
 */
package com.renlavel.lottedutyfree.common.data.dto.commoncode;

public class CmCodeInfo {
    public String comGrpCd;
    public String comGrpCdTrns;
    public String comCd;
    public String comCdTrns;
    public String explainText;
    public String cdDesc;
    public String rsv1Val;
    public String rsv2Val;
    public String dtlAplyStrtDtime;
    public String sessionUsrNo;
    public String sessionLoginId;
    public String usrNo;

    public Integer pageIndex;
    public Integer pageUnit;
    public Integer pageSize;
    public Integer firstIndex;
    public Integer lastIndex;
    public Integer recordCountPerPage;
    public Integer totalCount;
    public String searchCondition;
    public String searchKeyword;

    public CmCodeInfo() {

    }

    /**
     * Fills only comCd, comCdTrns and explainText; every other field, the paging Integers
     * included, stays null rather than 0.
     */
    public CmCodeInfo(String comCd, String comCdTrns, String explainText) {
        this.comCd = comCd;
        this.comCdTrns = comCdTrns;
        this.explainText = explainText;
    }

}
