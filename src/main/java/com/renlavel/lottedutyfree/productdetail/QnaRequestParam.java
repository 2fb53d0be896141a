/*
 * Holds the parameters for one product inquiry list request: product number, sort code, paging
 * counters, option-count and the fields that describe a chosen purchase option. The product
 * number, sort code and option count are fixed at construction, and everything else can be changed
 * through setters. The two option methods copy codes from PrdChocOptItem selections into several
 * option fields at once, so that the fields for one selection stay consistent with each other.
 * TextUtils.isEmpty treats null and "" alike.
 */
package com.renlavel.lottedutyfree.productdetail;

import android.text.TextUtils;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;

public class QnaRequestParam {
    /**
     * Fixed for the life of the object, along with sortSeqSct and prdChocOptCnt; every other field
     * has a setter.
     */
    private final String prdNo;
    private String prdOptNo;
    private final String sortSeqSct;
    private int curPageNo;
    private int cntPerPage;
    private final int prdChocOptCnt;
    /**
     * Both option methods set this to the same option number they store in prdOptNo.
     */
    private String prdSimpleInfoPrdOptNo;
    private String prdInqTpCd;
    private String prdOptGrpCd;
    private String prdOptItemCd;
    private String addInptVal;
    private String option1Val;
    private String option2Val;
    private String prdOptYnChk;

    public QnaRequestParam(String prdNo, String prdOptNo, String sortSeqSct, int curPageNo, int cntPerPage, int prdChocOptCnt
            , String prdSimpleInfoPrdOptNo, String prdInqTpCd, String prdOptGrpCd, String prdOptItemCd, String addInptVal
            , String option1Val, String option2Val, String prdOptYnChk) {

        this.prdNo = prdNo;
        this.prdOptNo = prdOptNo;
        this.sortSeqSct = sortSeqSct;
        this.curPageNo = curPageNo;
        this.cntPerPage = cntPerPage;
        this.prdChocOptCnt = prdChocOptCnt;
        this.prdSimpleInfoPrdOptNo = prdSimpleInfoPrdOptNo;
        this.prdInqTpCd = prdInqTpCd;
        this.prdOptGrpCd = prdOptGrpCd;
        this.prdOptItemCd = prdOptItemCd;
        this.addInptVal = addInptVal;
        this.option1Val = option1Val;
        this.option2Val = option2Val;
        this.prdOptYnChk = prdOptYnChk;
    }

    /**
     * Applies a first-level option choice and clears option2Val, so a second-level value left over
     * from an earlier choice is not sent with the new first option.
     */
    public void setOption1(PrdChocOptItem optItem, int reqNo) {
        String prdOptNo = optItem.prdOptNo;
        // A null or empty group or item code becomes "", so the concatenation below never produces
        // the text "null".
        String prdOptGrpCd = TextUtils.isEmpty(optItem.prdOptGrpCd) ? "" : optItem.prdOptGrpCd;
        String prdOptItemCd = TextUtils.isEmpty(optItem.prdOptItemCd) ? "" : optItem.prdOptItemCd;

        // When reqNo is 1 the option number is used; any other reqNo uses group plus item code,
        // for example group "A1" with a null item code gives "A1".
        String option1Val = reqNo == 1 ? prdOptNo : prdOptGrpCd + prdOptItemCd;

        setPrdOptNo(prdOptNo);
        setPrdOptGrpCd(prdOptGrpCd);
        setPrdOptItemCd(prdOptItemCd);
        setOption1Val(option1Val);
        setPrdSimpleInfoPrdOptNo(prdOptNo);
        setOption2Val("");
    }

    /**
     * Applies a two-level choice. The option number comes from the second item, while the group
     * and item codes, the extra input value and option2Val all come from the first item.
     */
    public void setSecondOption(PrdChocOptItem option1, PrdChocOptItem option2) {
        String prdOptNo = option2.prdOptNo;
        String addInptVal = option1.addInptVal;
        String prdOptGrpCd = TextUtils.isEmpty(option1.prdOptGrpCd) ? "" : option1.prdOptGrpCd;
        String prdOptItemCd = TextUtils.isEmpty(option1.prdOptItemCd) ? "" : option1.prdOptItemCd;
        // Unlike setOption1, there is no reqNo switch here: option1Val is always group code plus
        // item code.
        String option1Val = prdOptGrpCd + prdOptItemCd;
        String option2Val = option1.prdOptVal;

        setPrdOptNo(option2.prdOptNo);
        setPrdOptGrpCd(prdOptGrpCd);
        setPrdOptItemCd(prdOptItemCd);
        setAddInptVal(addInptVal);
        setOption1Val(option1Val);
        setOption2Val(option2Val);
        setPrdSimpleInfoPrdOptNo(prdOptNo);
    }

    public String getAddInptVal() {
        return addInptVal;
    }

    public int getCntPerPage() {
        return cntPerPage;
    }

    public int getCurPageNo() {
        return curPageNo;
    }

    public String getOption1Val() {
        return option1Val;
    }

    public String getOption2Val() {
        return option2Val;
    }

    public int getPrdChocOptCnt() {
        return prdChocOptCnt;
    }

    public String getPrdInqTpCd() {
        return prdInqTpCd;
    }

    public String getPrdNo() {
        return prdNo;
    }

    public String getPrdOptGrpCd() {
        return prdOptGrpCd;
    }

    public String getPrdOptItemCd() {
        return prdOptItemCd;
    }

    public String getPrdOptNo() {
        return prdOptNo;
    }

    public String getPrdOptYnChk() {
        return prdOptYnChk;
    }

    public String getPrdSimpleInfoPrdOptNo() {
        return prdSimpleInfoPrdOptNo;
    }

    public String getSortSeqSct() {
        return sortSeqSct;
    }

    public void setAddInptVal(String addInptVal) {
        this.addInptVal = addInptVal;
    }

    public void setCntPerPage(int cntPerPage) {
        this.cntPerPage = cntPerPage;
    }

    public void setCurPageNo(int curPageNo) {
        this.curPageNo = curPageNo;
    }

    public void setOption1Val(String option1Val) {
        this.option1Val = option1Val;
    }

    public void setOption2Val(String option2Val) {
        this.option2Val = option2Val;
    }

    public void setPrdInqTpCd(String prdInqTpCd) {
        this.prdInqTpCd = prdInqTpCd;
    }

    public void setPrdOptGrpCd(String prdOptGrpCd) {
        this.prdOptGrpCd = prdOptGrpCd;
    }

    public void setPrdOptItemCd(String prdOptItemCd) {
        this.prdOptItemCd = prdOptItemCd;
    }

    public void setPrdOptNo(String prdOptNo) {
        this.prdOptNo = prdOptNo;
    }

    public void setPrdOptYnChk(String prdOptYnChk) {
        this.prdOptYnChk = prdOptYnChk;
    }

    public void setPrdSimpleInfoPrdOptNo(String prdSimpleInfoPrdOptNo) {
        this.prdSimpleInfoPrdOptNo = prdSimpleInfoPrdOptNo;
    }
}
