/*
 * Public-field holder for a code record plus paging and search fields; the three-argument
 * constructor fills only comCd, comCdTrns and explainText and leaves the rest null.
 */
package com.renlavel.lottedutyfree.common.data;

public class CmCodeInfo {
    public String comGrpCd;
    public String comGrpCdTrns;
    public String comCd;
    public String comCdTrns;
    public String cdDesc;
    public String rsv1Val;
    public String rsv2Val;
    public String dtlAplyStrtDtime;
    public String explainText;
    public String sessionLoginId;
    public String sessionUsrNo;
    public String searchCondition;
    public String searchKeyword;
    public String usrNo;
    /**
     * Paging values are boxed Integers that stay null unless set, so arithmetic on them needs a
     * null check first.
     */
    public Integer pageIndex;
    public Integer recordCountPerPage;
    public Integer lastIndex;
    public Integer totalCount;
    public Integer pageSize;
    public Integer firstIndex;
    public Integer pageUnit;

    public CmCodeInfo() {
    }

    public CmCodeInfo(String comCd, String comCdTrns, String explainText) {
        this.comCd = comCd;
        this.comCdTrns = comCdTrns;
        this.explainText = explainText;
    }
}
