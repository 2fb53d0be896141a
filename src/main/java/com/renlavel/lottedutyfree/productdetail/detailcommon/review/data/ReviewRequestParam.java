/*
 * Carries the parameters of one review list request for a product, with a getter for each value.
 * The product identity, device code and count fields are fixed by the constructor. The paging,
 * sort, filter and option fields stay mutable, so one instance can be adjusted between requests.
 * setFirstOption and setSecondOption copy a chosen product option into the option fields, and each
 * overwrites the option number and ERP number the other set. A few getters turn null into an empty
 * string; the rest return fields as stored.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.review.data;

import android.text.TextUtils;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;

public class ReviewRequestParam {
    /**
     * The final fields (product number, type code, the two count strings, option count, device
     * code and option check flag) cannot change after construction.
     */
    private final String prdNo;
    private String prdOptNo;
    private String erpPrdNo;
    private final String prdTpSctCd;
    private String sortSeqTp;
    /**
     * Stored as a long even though the constructor takes an int; setCurPageNo accepts the full
     * long range.
     */
    private long curPageNo;
    private int cntPerPage;
    private final String prdAsReqCnt;
    private final String prdDlvFinCnt;
    private String prdSimpleInfoPrdOptNo;
    private final int prdChocOptCnt;
    private final String dvcCd;
    private final String prdOptYnChk;
    private String sortSeqSct;
    private String prdOptGrpCd;
    private String prdOptItemCd;
    private String addInptVal;
    private String option1Val;
    private String option2Val;

    private String atchYn;
    private String ordYn;
    private String genSctCd;
    private String ageGrpCdList;
    private String prdasScrCdList; // 별점
    /**
     * Not a constructor parameter: it stays null until setPrdasSctCdList is called, and
     * getPrdasSctCdList returns null until then.
     */
    private String prdasSctCdList;
    private String tranPrdasIncYn;

    /**
     * Assigns the arguments to fields one to one. No value is checked or defaulted, so nulls are
     * stored as given. Both option values are taken here, and the option setters later overwrite
     * them.
     */
    public ReviewRequestParam(String prdNo, String prdOptNo, String erpPrdNo, String prdTpSctCd, String sortSeqTp, int curPageNo, int cntPerPage, String prdAsReqCnt, String prdDlvFinCnt, String prdSimpleInfoPrdOptNo, int prdChocOptCnt, String dvcCd, String prdOptYnChk, String sortSeqSct,
                              String prdOptGrpCd, String prdOptItemCd, String addInptVal, String option1Val, String option2Val  , String atchYn, String ordYn, String genSctCd, String ageGrpCdList, String prdasScrCdList, String tranPrdasIncYn ) {
        this.prdNo = prdNo;
        this.prdOptNo = prdOptNo;
        this.erpPrdNo = erpPrdNo;
        this.prdTpSctCd = prdTpSctCd;
        this.sortSeqTp = sortSeqTp;
        this.curPageNo = curPageNo;
        this.cntPerPage = cntPerPage;
        this.prdAsReqCnt = prdAsReqCnt;
        this.prdDlvFinCnt = prdDlvFinCnt;
        this.prdSimpleInfoPrdOptNo = prdSimpleInfoPrdOptNo;
        this.prdChocOptCnt = prdChocOptCnt;
        this.dvcCd = dvcCd;
        this.prdOptYnChk = prdOptYnChk;
        this.sortSeqSct = sortSeqSct;

        this.prdOptGrpCd = prdOptGrpCd;
        this.prdOptItemCd = prdOptItemCd;
        this.addInptVal = addInptVal;
        this.option1Val = option1Val;
        this.option2Val = option2Val;

        this.atchYn = atchYn;
        this.ordYn = ordYn;
        this.genSctCd = genSctCd;
        this.ageGrpCdList = ageGrpCdList;
        this.prdasScrCdList = prdasScrCdList;
        this.tranPrdasIncYn = tranPrdasIncYn;
    }

    /**
     * Copies a first-level option into the request; a null item is ignored and leaves every field
     * as it was.
     */
    public void setFirstOption(PrdChocOptItem optItem, int optLevel) {
        if(optItem == null) return;

        String tempprdOptNo = optItem.prdOptNo;
        String tempprdOptGrpCd = optItem.prdOptGrpCd;
        String tempprdOptItemCd = optItem.prdOptItemCd;
        String tempaddInptVal = optItem.addInptVal;
        // Blank group and item codes become "", while prdOptNo and addInptVal are copied without
        // that normalization.
        if(TextUtils.isEmpty(tempprdOptGrpCd)) {
            tempprdOptGrpCd = "";
        }
        if(TextUtils.isEmpty(tempprdOptItemCd)) {
            tempprdOptItemCd = "";
        }
        // Only a level-1 option sets the simple-info option number. Example: prdOptNo "A" at level
        // 1 gives prdSimpleInfoPrdOptNo "A"; at level 2 it becomes "".
        String tempoption1Val = "";
        if(1 == optLevel)
            tempoption1Val = tempprdOptNo;
        else
            tempoption1Val = "";

        this.setPrdOptNo(tempprdOptNo);
        this.setPrdOptGrpCd(tempprdOptGrpCd);
        this.setPrdOptItemCd(tempprdOptItemCd);
        this.setAddInptVal(tempaddInptVal);
        // Both option values are cleared whatever the level, so values from the constructor or an
        // earlier call do not survive.
        this.setOption1Val("");
        this.setOption2Val("");
        this.setErpPrdNo(optItem.erpPrdNo);
        this.setPrdSimpleInfoPrdOptNo(tempoption1Val);
    }

    /**
     * Copies a second-level option. Its option number and ERP number replace those from
     * setFirstOption, and the group code, item code, option2Val and simple-info number are
     * cleared. addInptVal is taken as given, and option1Val is not touched.
     */
    public void setSecondOption(PrdChocOptItem optItem) {
        if(optItem == null) return;

        String tempprdOptNo = optItem.prdOptNo;
        String tempprdOptGrpCd = "";
        String tempprdOptItemCd = "";
        String tempoption2Val = "";

        this.setPrdOptNo(tempprdOptNo);
        this.setPrdOptGrpCd(tempprdOptGrpCd);
        this.setPrdOptItemCd(tempprdOptItemCd);
        this.setOption2Val(tempoption2Val);
        this.setPrdSimpleInfoPrdOptNo("");
        this.setAddInptVal(optItem.addInptVal);
        this.setErpPrdNo(optItem.erpPrdNo);
    }

    public String getPrdNo() {
        return prdNo;
    }

    public String getPrdOptNo() {
        return prdOptNo;
    }

    public String getErpPrdNo() {
        return erpPrdNo;
    }

    public String getPrdTpSctCd() {
        return prdTpSctCd;
    }

    public String getSortSeqTp() {
        return sortSeqTp;
    }

    public void setSortSeqTp(String sortSeqTp) {
        this.sortSeqTp = sortSeqTp;
    }

    public long getCurPageNo() {
        return curPageNo;
    }

    public void setCurPageNo(long curPageNo) {
        this.curPageNo = curPageNo;
    }

    public int getCntPerPage() {
        return cntPerPage;
    }

    public void setCntPerPage(int cntPerPage) {
        this.cntPerPage = cntPerPage;
    }

    public String getPrdAsReqCnt() {
        return prdAsReqCnt;
    }

    public String getPrdDlvFinCnt() {
        return prdDlvFinCnt;
    }

    public String getPrdSimpleInfoPrdOptNo() {
        return prdSimpleInfoPrdOptNo;
    }

    public int getPrdChocOptCnt() {
        return prdChocOptCnt;
    }

    public String getDvcCd() {
        return dvcCd;
    }

    public String getPrdOptYnChk() {
        return prdOptYnChk;
    }

    public void setOption1Val(String option1Val) {
        this.option1Val = option1Val;
    }

    public void setOption2Val(String option2Val) {
        this.option2Val = option2Val;
    }

    public String getAddInptVal() {
        return addInptVal;
    }

    public void setAddInptVal(String addInptVal) {
        this.addInptVal = addInptVal;
    }

    /**
     * Null becomes "" here and in getGenSctCd and getAgeGrpCdList; other getters such as getOrdYn
     * and getPrdasScrCdList can return null.
     */
    public String getAtchYn() { return atchYn == null ? "" : atchYn; }

    public void setAtchYn(String atchYn) {this.atchYn = atchYn; }

    public String getOrdYn() { return ordYn; }

    public void setOrdYn(String ordYn) { this.ordYn = ordYn; }

    public String getGenSctCd() { return genSctCd == null ? "" : genSctCd; }

    public void setGenSctCd(String genSctCd) {this.genSctCd = genSctCd; }

    public String getAgeGrpCdList() { return ageGrpCdList == null ? "" : ageGrpCdList; }

    public void setAgeGrpCdList(String ageGrpCdList) {this.ageGrpCdList = ageGrpCdList; }

    public String getPrdasScrCdList() {
        return prdasScrCdList;
    }

    public void setPrdasScrCdList(String prdasScrCdList) { this.prdasScrCdList = prdasScrCdList; }

    public String getPrdasSctCdList() {
        return prdasSctCdList;
    }

    public void setPrdasSctCdList(String prdasSctCdList) { this.prdasSctCdList = prdasSctCdList; }

    public String getSortSeqSct() {
        return sortSeqSct;
    }

    public void setSortSeqSct(String sortSeqSct) {
        this.sortSeqSct = sortSeqSct;
    }

    public String getOption1Val() {
        return option1Val;
    }

    public String getOption2Val() {
        return option2Val;
    }

    public String getPrdOptGrpCd() {
        return prdOptGrpCd;
    }

    public void setPrdOptGrpCd(String prdOptGrpCd) {
        this.prdOptGrpCd = prdOptGrpCd;
    }

    public String getPrdOptItemCd() {
        return prdOptItemCd;
    }

    public void setPrdOptItemCd(String prdOptItemCd) {
        this.prdOptItemCd = prdOptItemCd;
    }

    public void setPrdOptNo(String prdOptNo) {
        this.prdOptNo = prdOptNo;
    }

    public void setErpPrdNo(String erpPrdNo) {
        this.erpPrdNo = erpPrdNo;
    }

    /**
     * setFirstOption fills this only at option level 1, and setSecondOption resets it to "".
     */
    public void setPrdSimpleInfoPrdOptNo(String prdSimpleInfoPrdOptNo) {
        this.prdSimpleInfoPrdOptNo = prdSimpleInfoPrdOptNo;
    }

    /**
     * Passed through unchanged with no default, so it stays null if the constructor received null.
     */
    public String getTranPrdasIncYn() { return tranPrdasIncYn; }

    public void setTranPrdasIncYn(String tranPrdasIncYn) { this.tranPrdasIncYn = tranPrdasIncYn; }
}
