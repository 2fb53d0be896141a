/*
 * Holds one option the user picked for a product. The product identity, the option name and type,
 * stock and the image path are final. The option codes, the selected value and the select key can
 * change through setOptionInfo or setDefaultOption, which rewrite several of them together.
 * getMemo, getLabel and getExtraInfo turn null into "", while the other getters return the stored
 * value as is.
 */
package com.renlavel.lottedutyfree.productdetail;

import android.text.TextUtils;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;

public class SelectedOptionItem {
    /**
     * These fields, and optNm, optTypeCd, stockQty and prdImgPath, are fixed once the constructor
     * has run.
     */
    private final String prdId;
    private final String cmpsPrdNo;
    private final String prdNm;
    private final String brndCd;
    private final String prdImgUrl;
    // 이미지 URL
    private final String prdImgPath;
    private final String optTypeCd;
    private String optionDesc;
    private String optGrpCd;
    private String optItemCd;
    // 추가 입력창 값
    private String addInputVal;
    // 사용자 선택값
    private String selectedValue;
    // 초이스 옵션 값
    private String optValue;
    private String prdOptNo;
    private String remark;
    private String label;
    private final String optNm;
    private String imageUrl;
    private String extraInfo;
    private String memo;
    private final int stockQty;
    private String selectKey;
    // 최대 선택 갯수 (디폴트는 10)
    private int maxSelectCount = 10;
    /**
     * The constructor takes stamp as an int and widens it to long. Only setStamp can store a value
     * beyond the int range.
     */
    private long stamp;

    /**
     * 객체 생성자
     */
    public SelectedOptionItem(String prdId, String prdOptNo, String cmpsPrdNo,
                               String prdNm, String brndCd, int stamp,
                               int maxSelectCount, String optNm, String optTypeCd,
                               String selectKey, int stockQty, String prdImgUrl,
                               String prdImgPath, String optionDesc, String optGrpCd,
                               String optItemCd, String addInputVal, String selectedValue,
                               String optValue, String label, String imageUrl,
                               String extraInfo, String memo, String remark) {
        // Arguments are stored as given, with no null or range checks. The one constructor always
        // assigns maxSelectCount, so the caller's value replaces the 10 it starts with.
        this.prdId = prdId;
        this.prdOptNo = prdOptNo;
        this.cmpsPrdNo = cmpsPrdNo;
        this.prdNm = prdNm;
        this.brndCd = brndCd;
        this.stamp = stamp;
        this.maxSelectCount = maxSelectCount;
        this.optNm = optNm;
        this.optTypeCd = optTypeCd;
        this.selectKey = selectKey;
        this.stockQty = stockQty;
        this.prdImgUrl = prdImgUrl;
        this.prdImgPath = prdImgPath;
        this.optionDesc = optionDesc;
        this.optGrpCd = optGrpCd;
        this.optItemCd = optItemCd;
        this.addInputVal = addInputVal;
        this.selectedValue = selectedValue;
        this.optValue = optValue;
        this.label = label;
        this.imageUrl = imageUrl;
        this.extraInfo = extraInfo;
        this.memo = memo;
        this.remark = remark;
    }

    public void setLabel(String label) {
        this.label = label;
    }
    public void setStamp(long stamp) {
        this.stamp = stamp;
    }

    /**
     * Rewrites the option fields from a chosen PrdChocOptItem. With a null item it returns early
     * and changes nothing. When mode is 1, both selectedValue and selectKey become prdOptNo. For
     * any other mode, selectedValue joins the group code and the item code, and selectKey becomes
     * "". For example, with prdOptNo "A1", group "G" and item "I", mode 1 gives selectedValue "A1"
     * and key "A1", while mode 2 gives "GI" and key "".
     */
    public void setOptionInfo(PrdChocOptItem prdChocOptItem, int mode) {
        if (prdChocOptItem == null) {
            return;
        }

        String tempPrdOptNo = prdChocOptItem.prdOptNo;
        // Null or empty codes become "", so the joined value in the non-1 mode never contains the
        // text "null".
        String tempOptGrpCd = TextUtils.isEmpty(prdChocOptItem.prdOptGrpCd) ? "" : prdChocOptItem.prdOptGrpCd;
        String tempOptItemCd = TextUtils.isEmpty(prdChocOptItem.prdOptItemCd) ? "" : prdChocOptItem.prdOptItemCd;
        // addInptVal is copied as is and may be null.
        String tempAddInputVal = prdChocOptItem.addInptVal;
        String tempSelectedValue = "";
        String tempSelectKey = "";
        if (1 == mode) {
            tempSelectedValue = tempPrdOptNo;
            tempSelectKey = tempPrdOptNo;

        } else {
            tempSelectedValue = tempOptGrpCd + tempOptItemCd;
        }

        setPrdOptNo(tempPrdOptNo);
        setOptGrpCd(tempOptGrpCd);
        setOptItemCd(tempOptItemCd);
        setAddInputVal(tempAddInputVal);
        setSelectedValue(tempSelectedValue);
        // optValue is always cleared here. setDefaultOption is the method that fills it.
        setOptValue("");
        setSelectKey(tempSelectKey);

    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    public void setOptValue(String optValue) {
        this.optValue = optValue;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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

    public void setSelectKey(String selectKey) {
        this.selectKey = selectKey;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Resets the option to a default. prdOptNo is copied into both prdOptNo and optValue, and the
     * group code, item code and select key become "". selectedValue and addInputVal are left as
     * they were. A null item changes nothing.
     */
    public void setDefaultOption(PrdChocOptItem prdChocOptItem) {
        if (prdChocOptItem == null) {
            return;
        }

        String tempPrdOptNo = prdChocOptItem.prdOptNo;
        String tempOptGrpCd = "";
        String tempOptItemCd = "";

        String tempOptValue = tempPrdOptNo;

        String tempSelectKey = "";

        setPrdOptNo(tempPrdOptNo);
        setOptGrpCd(tempOptGrpCd);
        setOptItemCd(tempOptItemCd);
        setOptValue(tempOptValue);
        setSelectKey(tempSelectKey);

    }

    public void setOptionDesc(String optionDesc) {
        this.optionDesc = optionDesc;
    }

    /**
     * Unlike getMemo, this returns null when nothing was entered.
     */
    public String getAddInputVal() {
        return addInputVal;
    }

    /**
     * Null is returned as "", so callers can join or compare this value without a null check.
     * getLabel and getExtraInfo do the same.
     */
    public String getMemo() {
        return memo == null ? "" : memo;
    }

    public String getLabel() {
        return label == null ? "" : label;
    }

    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    public long getStamp(){
        return stamp;
    }

    public String getPrdImgUrl() {
        return prdImgUrl;
    }

    public String getCmpsPrdNo() {
        return cmpsPrdNo;
    }

    public String getExtraInfo(){
        return extraInfo == null ? "" : extraInfo;
    }

    /**
     * setOptionInfo sets this either to prdOptNo or to the group code joined with the item code,
     * so what it means depends on the mode that was last used.
     */
    public String getSelectedValue(){
        return selectedValue;
    }

    public String getOptValue() {
        return optValue;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOptNm() {
        return optNm;
    }

    public int getStockQty() {
        return stockQty;
    }

    public String getOptTypeCd() {
        return optTypeCd;
    }

    public String getPrdId() {
        return prdId;
    }

    public String getOptGrpCd() {
        return optGrpCd;
    }

    public String getOptItemCd() {
        return optItemCd;
    }

    public String getPrdOptNo() {
        return prdOptNo;
    }

    public String getPrdImgPath() {
        return prdImgPath;
    }

    public String getSelectKey() {
        return selectKey;
    }

    public String getPrdNm() {
        return prdNm;
    }

    public String getRemark() {
        return remark;
    }

    public String getOptionDesc() {
        return optionDesc;
    }

    public String getBrndCd() {
        return brndCd;
    }

    public void setAddInputVal(String addInputVal) {
        this.addInputVal = addInputVal;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
