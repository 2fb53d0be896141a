/*
 * Mutable holder of the query values for the paged QnA request: product, sort code, page number
 * and size, start index, and a set of option filter strings. Product, sort code and start index
 * are fixed at construction, and the rest change through setters. setSelectedOption and
 * copyOptions set several filter fields at once from option items, and QnaRepository reads the
 * getters to build each request.
 */
package qna.ui;

import android.text.TextUtils;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;

public class QnaRequestParams {
    private final String prdNo;
    private String prdOptNo;
    private final String sortType;
    /**
     * Last page number received; QnaRepository updates it from each page response.
     */
    private int pageNo;
    private String selectedOptNo;
    private int pageSize;
    /**
     * Holds the total count that QnaRepository.setParams passes in.
     */
    private final int startIndex;
    private String optInfo;
    private String optGrpCd;
    private String optItemCd;
    private String addInputValue;
    private String combinedOptCd;
    private String optVal;
    private String tpCode;

    /**
     * Stores every argument as given, with no null or range checks.
     */
    public QnaRequestParams(String productNo, String optionNo, String sortTypeCode, int pageNo, int pageSize, int startIndex, String selectedOptNo,
                            String optInfo, String optGrpCd,
                            String optItemCd, String addInputValue,
                            String combinedOptCd,
                            String optVal, String tpCode) {
        this.prdNo = productNo;
        this.prdOptNo = optionNo;
        this.sortType = sortTypeCode;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.startIndex = startIndex;
        this.selectedOptNo = selectedOptNo;
        this.optInfo = optInfo;
        this.optGrpCd = optGrpCd;
        this.optItemCd = optItemCd;
        this.addInputValue = addInputValue;
        this.combinedOptCd = combinedOptCd;
        this.optVal = optVal;
        this.tpCode = tpCode;
    }

    public String getAddInputValue() {
        return this.addInputValue;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public int getPageNo() {
        return this.pageNo;
    }

    public String getCombinedOptCd() {
        return this.combinedOptCd;
    }

    public String getOptVal() {
        return this.optVal;
    }

    public int getStartIndex() {
        return this.startIndex;
    }

    public String getOptInfo() {
        return this.optInfo;
    }

    public String getPrdNo() {
        return this.prdNo;
    }

    public String getOptGrpCd() {
        return this.optGrpCd;
    }

    public String getOptItemCd() {
        return this.optItemCd;
    }

    public String getPrdOptNo() {
        return this.prdOptNo;
    }

    public String getTpCode() {
        return this.tpCode;
    }

    public String getSelectedOptNo() {
        return this.selectedOptNo;
    }

    public String getSortTypeCode() {
        return this.sortType;
    }

    public void setAddInputValue(String addInputValue) {
        this.addInputValue = addInputValue;
    }

    public void setPageNo(int _pageNo) {
        pageNo = _pageNo;
    }

    // For the first option level the option number itself serves as the combined code
    public void setSelectedOption(PrdChocOptItem option, int nOptionNo) {
        // Null or empty codes become "" so the concatenation never contains "null". For example,
        // level 2 with group "G1" and item "I3" gives the combined code "G1I3", while level 1 uses
        // prdOptNo. The option value is always reset to "".
        String optionNo = option.prdOptNo;
        String groupCode = TextUtils.isEmpty(option.prdOptGrpCd) ? "" : option.prdOptGrpCd;
        String itemCode = TextUtils.isEmpty(option.prdOptItemCd) ? "" : option.prdOptItemCd;
        String combined = nOptionNo == 1 ? optionNo : (groupCode + itemCode);

        setPrdOptNo(optionNo);
        setOptGrpCd(groupCode);
        setOptItemCd(itemCode);
        setCombinedOptCd(combined);
        setSelectedOptNo(optionNo);
        setOptVal("");
    }

    public void setCombinedOptCd(String combinedOptCd) {
        this.combinedOptCd = combinedOptCd;

    }

    public void setOptVal(String optVal) {
        this.optVal = optVal;
    }

    public void setOptInfo(String optInfo) {
        this.optInfo = optInfo;

    }

    public void setOptGrpCd(String optGrpCd) {
        this.optGrpCd = optGrpCd;
    }

    public void setOptItemCd(String optItemCd) {
        this.optItemCd = optItemCd;
    }

    public void setPrdOptNo(String prdOptNo) {
        this.prdOptNo = prdOptNo;
    }

    public void setSelectedOptNo(String selectedOptNo) {
        this.selectedOptNo = selectedOptNo;
    }

    /**
     * Mixes two items: only the option number comes from to, while the group, item, combined code,
     * value and add-input value come from from. Empty codes become "", so group "A" with an empty
     * item gives the combined code "A". Unlike setSelectedOption, the combined code here is always
     * group plus item, never the option number.
     */
    public void copyOptions(PrdChocOptItem from, PrdChocOptItem to) {
        String prdOptNo = to.prdOptNo;
        String addInputValue = from.addInptVal;
        String optGrpCd = TextUtils.isEmpty(from.prdOptGrpCd) ? "" : from.prdOptGrpCd;
        String optItemCd = TextUtils.isEmpty(from.prdOptItemCd) ? "" : from.prdOptItemCd;
        String combinedOptCd = optGrpCd + optItemCd;
        String optVal = from.prdOptVal;

        setPrdOptNo(to.prdOptNo);
        setOptGrpCd(optGrpCd);
        setOptItemCd(optItemCd);
        setAddInputValue(addInputValue);
        setCombinedOptCd(combinedOptCd);
        setOptVal(optVal);
        setSelectedOptNo(prdOptNo);
    }
}
