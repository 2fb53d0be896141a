/*
 * Gson model of a product's price response, with getters that pick and format the amounts to show.
 * Amounts come from two places: the single prdDtlPromList block, whose prdDtlDscntInfo most
 * getters read directly, and the indexed prdDtlPromInfoList rows. The price getters choose between
 * these by the isUReal flag and by prd.dscntPrcExpWyCd. Because of this, prd and the chosen source
 * must be set before those getters run. isPcsNullCheck and getPrdDtlDscntInfo are the
 * null-tolerant checks to call first.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.PcsUseGdnc;

import android.content.Context;

import com.renlavel.lottedutyfree.common.data.dto.PrdDtlPromInfoList;
import com.renlavel.lottedutyfree.common.util.TextFormatUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProductAmtForm {
    @SerializedName("prd")
    public Prd prd; //상품 가격 관련 정보
    @SerializedName("pcsUseGdnc")
    public PcsUseGdnc pcsUseGdnc; //상품가격정책자격정책안내 정보
    /**
     * Despite the List suffix, this holds one PrdDtlProm object. Getters below read its
     * prdDtlDscntInfo directly, so both must be present before they are called.
     */
    @SerializedName("prdDtlProm")
    public PrdDtlProm prdDtlPromList; // 상품상세프로모션 정보

    /**
     * Starts empty, so with no rows every index getter throws IndexOutOfBoundsException. Getters
     * taking i need 0 <= i < size, and those without an index read row 0.
     */
    @SerializedName("prdDtlPromInfoList")
    public List<PrdDtlPromInfoList> prdDtlPromInfoList = new ArrayList<>();

    /**
     * Returns false when prd itself is null, otherwise true when promotion data is missing. For
     * prdTpSctCd "04" (ignoring case) only the promotion block must exist; for any other type its
     * prdDtlDscntInfo must exist too. Example: type "01" with the block present and info null
     * gives true; the same data with type "04" gives false.
     */
    public boolean isPcsNullCheck() {
        if (prd == null) {
            return false;
        }
        if ("04".equalsIgnoreCase(prd.prdTpSctCd)) {
            return this.prdDtlPromList == null;
        }

        return this.prdDtlPromList == null || this.prdDtlPromList.prdDtlDscntInfo == null;
    }

    public String getPcsNeckTieMsg() {

        // Reads row 0 only, so an empty list throws IndexOutOfBoundsException.
        return prdDtlPromInfoList.get(0).pcsDscntMsg;
    }

    public String getNeckTieDscntAmtList(int index) {

        // %s inserts the BigDecimal's toString with no grouping, so 12.50 becomes "$12.50" and a
        // null amount becomes "$null".
        return String.format("$%s", prdDtlPromInfoList.get(index).srpDscntAmt);
    }

    public String getPcsMsg() {
        return prdDtlPromList.prdDtlDscntInfo.pcsDscntMsg;
    }

    /**
     * Returns null when either the promotion block or its discount info is absent, instead of
     * throwing.
     */
    public PrdDtlDscntInfo getPrdDtlDscntInfo() {
        if (prdDtlPromList != null && prdDtlPromList.prdDtlDscntInfo != null) {
            return prdDtlPromList.prdDtlDscntInfo;
        }
        return null;
    }

    public List<PrdDscntItem> getPrdDscntItemList() {

        return prdDtlPromInfoList.get(0).prdDscntItemList;
    }

    public BigDecimal getGlblSvmnUseAmt(int i) {
        return prdDtlPromInfoList.get(i).glblSvmnUseAmt;
    }

    /**
     * With isUReal, i is ignored and amounts come from the single discount info; otherwise row i
     * of prdDtlPromInfoList supplies them. Code "02" picks prd.saleUntPrcGlbl in both modes. "01",
     * "03" and any other non-null code give the discount amount. Example: isUReal false, code
     * "03", i 1 returns row 1's glblDscntAmt.
     */
    public BigDecimal getNectTieglblAmt(int i, boolean isUReal) {

        if (isUReal) {
            // A switch on a null String throws NullPointerException, so prd and its
            // dscntPrcExpWyCd must be set.
            switch (this.prd.dscntPrcExpWyCd) {
                case "01":
                case "03":
                    return this.prdDtlPromList.prdDtlDscntInfo.glblSvmnUseAmt;
                case "02":
                    return this.prd.saleUntPrcGlbl;
            }
            return this.prdDtlPromList.prdDtlDscntInfo.glblSvmnUseAmt;
        }


        switch (this.prd.dscntPrcExpWyCd) {
            case "01":
            case "03":
                return this.prdDtlPromInfoList.get(i).glblDscntAmt;
            case "02":
                return this.prd.saleUntPrcGlbl;

        }
        return this.prdDtlPromInfoList.get(i).glblDscntAmt;
    }

    public String getNecktieGlbl(Context context, int i) {
        return TextFormatUtils.formatCurrency(context, prdDtlPromInfoList.get(i).glblSvmnUseAmt);
    }

    public String getSaleUntPrcGlbl(Context context) {
        return TextFormatUtils.formatCurrency(context, prdDtlPromList.prdDtlDscntInfo.glblDscntAmt);
    }


    public String getSvmnPrcGlbl(Context context) {
        return TextFormatUtils.formatCurrency(context, prdDtlPromList.prdDtlDscntInfo.glblSvmnUseAmt);
    }

    public BigDecimal getSrpDscntAmt(int i) {
        return prdDtlPromInfoList.get(i).srpDscntAmt;
    }

    public String getSaleUntPrc() {
        // Unlike getNeckTieDscntAmtList, the amount passes through TextFormatUtils.formatAmount
        // before the "$" is added.
        return String.format("$%s", TextFormatUtils.formatAmount(prdDtlPromList.prdDtlDscntInfo.srpDscntAmt));
    }

    public String getSvmnPrc() {
        return String.format("$%s", TextFormatUtils.formatAmount(prdDtlPromList.prdDtlDscntInfo.srpSvmnUseAmt));
    }

    public BigDecimal getSrpSvmnUseAmt(int i) {
        return prdDtlPromInfoList.get(i).srpSvmnUseAmt;
    }

    public boolean getPcsNecktieApplyYn() {

        // Reads row 0 only. "Y" in any case gives true; null or any other text gives false.
        return "Y".equalsIgnoreCase(prdDtlPromInfoList.get(0).pcsDscntAplyYn);
    }

    public boolean getPcsApplyYn() {
        return "Y".equalsIgnoreCase(prdDtlPromList.prdDtlDscntInfo.pcsDscntAplyYn);
    }

    /**
     * Same branch selection as getNectTieglblAmt, formatted through TextFormatUtils.formatCurrency.
     */
    public String getNeckTiePriceGlbl(Context context, int i, boolean isUReal) {

        if (isUReal) {
            switch (this.prd.dscntPrcExpWyCd) {
                case "01":
                case "03":
                    return TextFormatUtils.formatCurrency(context, this.prdDtlPromList.prdDtlDscntInfo.glblSvmnUseAmt);
                case "02":
                    return TextFormatUtils.formatCurrency(context, this.prd.saleUntPrcGlbl);
            }
            return TextFormatUtils.formatCurrency(context, this.prdDtlPromList.prdDtlDscntInfo.glblSvmnUseAmt);
        }

        switch (this.prd.dscntPrcExpWyCd) {
            case "01":
            case "03":
                return TextFormatUtils.formatCurrency(context, this.prdDtlPromInfoList.get(i).glblDscntAmt);
            case "02":
                return TextFormatUtils.formatCurrency(context, this.prd.saleUntPrcGlbl);
        }
        return TextFormatUtils.formatCurrency(context, this.prdDtlPromInfoList.get(i).glblDscntAmt);
    }

    public String getNecktieGlblList(Context context, int i) {
        return TextFormatUtils.formatCurrency(context, prdDtlPromInfoList.get(i).glblDscntAmt);
    }

    /**
     * Mirrors getNectTieglblAmt with the srp amounts. isUReal gives the single info's
     * srpSvmnUseAmt, otherwise row i's srpDscntAmt. Code "02" gives prd.saleUntPrc either way.
     */
    public BigDecimal getNeckTieSrpAmt(int i, boolean isUReal) {

        if (isUReal) {
            switch (this.prd.dscntPrcExpWyCd) {
                case "01":
                case "03":
                    return this.prdDtlPromList.prdDtlDscntInfo.srpSvmnUseAmt;
                case "02":
                    return this.prd.saleUntPrc;
            }
            return this.prdDtlPromList.prdDtlDscntInfo.srpSvmnUseAmt;
        }


        switch (this.prd.dscntPrcExpWyCd) {
            case "01":
            case "03":
                return this.prdDtlPromInfoList.get(i).srpDscntAmt;
            case "02":
                return this.prd.saleUntPrc;

        }
        return this.prdDtlPromInfoList.get(i).srpDscntAmt;
    }

    /**
     * Every code is formatted with a "$" prefix. Values are
     * inserted as is, without formatAmount.
     */
    public String getNeckTiePrice(int i, boolean isUReal) {

        // isUReal mode ignores i and formats the same value getNeckTieSrpAmt would return.
        if (isUReal) {
            switch (this.prd.dscntPrcExpWyCd) {
                case "01":
                case "03":
                    return String.format("$%s", this.prdDtlPromList.prdDtlDscntInfo.srpSvmnUseAmt);
                case "02":
                    return String.format("$%s", this.prd.saleUntPrc);
            }
            return String.format("$%s", this.prdDtlPromList.prdDtlDscntInfo.srpSvmnUseAmt);
        }


        switch (this.prd.dscntPrcExpWyCd) {
            case "01":
            case "03":
                return String.format("$%s", this.prdDtlPromInfoList.get(i).srpDscntAmt);
            case "02":
                return String.format("$%s", this.prd.saleUntPrc);

        }
        return String.format("$%s", this.prdDtlPromInfoList.get(i).srpDscntAmt);
    }

    public List<PrdDscntItem> getPcsPrdDscntItemList() {
        return prdDtlPromList.prdDtlDscntInfo.prdDscntItemList;
    }


    /**
     * True for a null or empty item list, but prdDtlPromList and its prdDtlDscntInfo must be
     * present. Use getPrdDtlDscntInfo first when they may be missing.
     */
    public boolean isEmptyPrdDscntItemList() {
        List<PrdDscntItem> prdDscntItemList = prdDtlPromList.prdDtlDscntInfo.prdDscntItemList;
        return prdDscntItemList == null || prdDscntItemList.size() == 0;
    }

    public String getNormalSaleUntPrcGlbl(Context context) {
        return TextFormatUtils.formatCurrency(context, prd.saleUntPrcGlbl);
    }

    public String getNecktieDscntAmt(int i) {

        return String.format("$%s", prdDtlPromInfoList.get(i).srpSvmnUseAmt);
    }


    public String getNormarlPrice() {

        return String.format("$%s", TextFormatUtils.formatAmount(prd.saleUntPrc));

    }

    /**
     * Reads the single discount info, not a list row; only "Y" in any case gives true.
     */
    public boolean getPcsDscntYn() {
        return "Y".equalsIgnoreCase(prdDtlPromList.prdDtlDscntInfo.pcsDscntYn);
    }

    public BigDecimal getglblDscntAmt(int i) {
        return prdDtlPromInfoList.get(i).glblDscntAmt;
    }
}
