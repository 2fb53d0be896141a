/*
 * Holds a product's price and promotion data, read from JSON by Gson, and turns it into display
 * values. Promotion amounts come from two sources: the single prdDtlProm object's prdDtlDscntInfo,
 * and the per-index entries of prdDtlPromInfoList. The neck-tie getters choose between these
 * sources using a caller flag and prd.dscntPrcExpWyCd. Amounts come back in one of three forms: a
 * raw BigDecimal, a "$"-prefixed string, or a string from TextFormatUtils that uses a Context.
 * Only isPcsNullCheck and getPrdDtlDscntInfo test for missing objects; the other getters
 * dereference their path directly.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import android.content.Context;

import com.renlavel.lottedutyfree.common.data.sub_data.PrdDtlPromInfoList;
import com.renlavel.lottedutyfree.common.util.TextFormatUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProductAmtForm {
    @SerializedName("prd")
    public Prd prd;

    @SerializedName("prdDtlProm")
    public PrdDtlProm prdDtlPromList;

    /**
     * Starts as an empty list, so when Gson builds the object and the key is absent, the list
     * stays empty rather than null. Indexed getters throw IndexOutOfBoundsException for an index
     * outside 0..size-1. Getters that read get(0) need at least one entry.
     */
    @SerializedName("prdDtlPromInfoList")
    public List<PrdDtlPromInfoList> prdDtlPromInfoList = new ArrayList<>();
    @SerializedName("pcsUseGdnc")
    public PcsUseGdnc pcsUseGdnc;

    /**
     * Prefixes "$" to the raw BigDecimal text with no TextFormatUtils step. For example, 12.50
     * gives "$12.50", and a null amount gives "$null".
     */
    public String getNeckTieDscntAmtList(int index) {
        return String.format("$%s", prdDtlPromInfoList.get(index).srpDscntAmt);
    }

    public BigDecimal getSrpSvmnUseAmt(int index) {
        return prdDtlPromInfoList.get(index).srpSvmnUseAmt;
    }

    public BigDecimal getSrpDscntAmt(int index) {
        return prdDtlPromInfoList.get(index).srpDscntAmt;
    }

    /**
     * Unlike the "$" getters, the global amounts go through TextFormatUtils.formatCurrency with
     * the Context.
     */
    public String getNecktieGlbl(Context context, int index) {
        return TextFormatUtils.formatCurrency(context, prdDtlPromInfoList.get(index).glblSvmnUseAmt);
    }

    public String getNecktieGlblList(Context context, int index) {
        return TextFormatUtils.formatCurrency(context, prdDtlPromInfoList.get(index).glblDscntAmt);
    }

    public BigDecimal getGlblSvmnUseAmt(int index) {
        return prdDtlPromInfoList.get(index).glblSvmnUseAmt;
    }

    public BigDecimal getglblDscntAmt(int index) {
        return prdDtlPromInfoList.get(index).glblDscntAmt;
    }

    /**
     * Applies TextFormatUtils.formatAmount before adding "$". The neck-tie "$" getters skip that
     * step and print the BigDecimal as is.
     */
    public String getNormarlPrice() {
        return String.format("$%s", TextFormatUtils.formatAmount(prd.saleUntPrc));
    }

    public String getNormalSaleUntPrcGlbl(Context context) {
        return TextFormatUtils.formatCurrency(context, prd.saleUntPrcGlbl);
    }

    /**
     * Reads only the first list entry. The literal is on the left of the comparison, so a null
     * flag gives false and "y" gives true.
     */
    public boolean getPcsNecktieApplyYn() {
        return "Y".equalsIgnoreCase(prdDtlPromInfoList.get(0).pcsDscntAplyYn);
    }

    /**
     * Dereferences prdDtlPromList.prdDtlDscntInfo without a check, so both must be non-null. The
     * same holds for the getters that follow and read that path.
     */
    public boolean getPcsDscntYn() {
        return "Y".equalsIgnoreCase(prdDtlPromList.prdDtlDscntInfo.pcsDscntYn);
    }

    public boolean getPcsApplyYn() {
        return "Y".equalsIgnoreCase(prdDtlPromList.prdDtlDscntInfo.pcsDscntAplyYn);
    }

    public List<PrdDscntItem> getPcsPrdDscntItemList() {
        return prdDtlPromList.prdDtlDscntInfo.prdDscntItemList;
    }

    public List<PrdDscntItem> getPrdDscntItemList() {
        return prdDtlPromInfoList.get(0).prdDscntItemList;
    }

    public String getPcsMsg() {
        return prdDtlPromList.prdDtlDscntInfo.pcsDscntMsg;
    }

    public String getPcsNeckTieMsg() {
        return prdDtlPromInfoList.get(0).pcsDscntMsg;
    }

    /**
     * Prints srpSvmnUseAmt raw after "$", where getNeckTieDscntAmtList prints srpDscntAmt.
     */
    public String getNecktieDscntAmt(int index) {
        return String.format("$%s", prdDtlPromInfoList.get(index).srpSvmnUseAmt);
    }


    /**
     * The flag chooses the source. When true, the amount comes from prdDtlDscntInfo; when false,
     * it comes from the list entry at index. Code "02" ignores both and uses prd.saleUntPrcGlbl.
     * For example, false with "03" and index 1 formats prdDtlPromInfoList.get(1).glblDscntAmt.
     */
    public String getNeckTiePriceGlbl(Context context, int index, boolean pcsDscntApplyYn) {
        if (pcsDscntApplyYn) {
            // Switching on a null string throws NullPointerException, so dscntPrcExpWyCd must be
            // set. "01", "03" and any other code share one result; only "02" differs.
            switch (prd.dscntPrcExpWyCd) {
                case "01":
                case "03":
                    return TextFormatUtils.formatCurrency(context, prdDtlPromList.prdDtlDscntInfo.glblSvmnUseAmt);
                case "02":
                    return TextFormatUtils.formatCurrency(context, prd.saleUntPrcGlbl);
                default:
                    return TextFormatUtils.formatCurrency(context, prdDtlPromList.prdDtlDscntInfo.glblSvmnUseAmt);
            }
        } else {
            switch (prd.dscntPrcExpWyCd) {
                case "01":
                case "03":
                    return TextFormatUtils.formatCurrency(context, prdDtlPromInfoList.get(index).glblDscntAmt);
                case "02":
                    return TextFormatUtils.formatCurrency(context, prd.saleUntPrcGlbl);
                default:
                    return TextFormatUtils.formatCurrency(context, prdDtlPromInfoList.get(index).glblDscntAmt);
            }
        }
    }

    /**
     * Same branch rules as getNeckTiePriceGlbl. Every branch prefixes "$" to the raw amount.
     */
    public String getNeckTiePrice(int index, boolean pcsDscntApplyYn) {
        if (pcsDscntApplyYn) {
            switch (prd.dscntPrcExpWyCd) {
                case "01":
                case "03":
                    return String.format("$%s", prdDtlPromList.prdDtlDscntInfo.srpSvmnUseAmt);
                case "02":
                    return String.format("$%s", prd.saleUntPrc);
                default:
                    return String.format("$%s", prdDtlPromList.prdDtlDscntInfo.srpSvmnUseAmt);
            }
        } else {
            switch (prd.dscntPrcExpWyCd) {
                case "01":
                case "03":
                    return String.format("$%s", prdDtlPromInfoList.get(index).srpDscntAmt);
                case "02":
                    return String.format("$%s", prd.saleUntPrc);
                default:
                    return String.format("$%s", prdDtlPromInfoList.get(index).srpDscntAmt);
            }
        }
    }


    /**
     * Returns the raw BigDecimal chosen by the same rules as getNeckTiePrice. For example, true
     * with "01" gives prdDtlDscntInfo.srpSvmnUseAmt, and any flag with "02" gives prd.saleUntPrc.
     * The index is read only when the flag is false and the code is not "02".
     */
    public BigDecimal getNeckTieSrpAmt(int index, boolean pcsDscntApplyYn) {
        if (pcsDscntApplyYn) {
            switch (prd.dscntPrcExpWyCd) {
                case "01":
                case "03":
                    return prdDtlPromList.prdDtlDscntInfo.srpSvmnUseAmt;
                case "02":
                    return prd.saleUntPrc;
                default:
                    return prdDtlPromList.prdDtlDscntInfo.srpSvmnUseAmt;
            }
        } else {
            switch (prd.dscntPrcExpWyCd) {
                case "01":
                case "03":
                    return prdDtlPromInfoList.get(index).srpDscntAmt;
                case "02":
                    return prd.saleUntPrc;
                default:
                    return prdDtlPromInfoList.get(index).srpDscntAmt;
            }
        }
    }

    /**
     * Global-currency counterpart of getNeckTieSrpAmt: the "02" case gives prd.saleUntPrcGlbl, and
     * the other cases give a glbl amount.
     */
    public BigDecimal getNectTieglblAmt(int index, boolean pcsDscntApplyYn) {
        if (pcsDscntApplyYn) {
            switch (prd.dscntPrcExpWyCd) {
                case "01":
                case "03":
                    return prdDtlPromList.prdDtlDscntInfo.glblSvmnUseAmt;
                case "02":
                    return prd.saleUntPrcGlbl;
                default:
                    return prdDtlPromList.prdDtlDscntInfo.glblSvmnUseAmt;
            }
        } else {
            switch (prd.dscntPrcExpWyCd) {
                case "01":
                case "03":
                    return prdDtlPromInfoList.get(index).glblDscntAmt;
                case "02":
                    return prd.saleUntPrcGlbl;
                default:
                    return prdDtlPromInfoList.get(index).glblDscntAmt;
            }
        }
    }

    /**
     * True means the promotion data is missing. A null prd gives false. For prdTpSctCd "04", only
     * prdDtlPromList is checked. For other types, a non-null prdDtlPromList with a null
     * prdDtlDscntInfo also gives true.
     */
    public boolean isPcsNullCheck() {
        if (prd != null) {
            if ("04".equalsIgnoreCase(prd.prdTpSctCd)) {
                return prdDtlPromList == null;
            } else {
                return prdDtlPromList == null || prdDtlPromList.prdDtlDscntInfo == null;
            }
        }
        return false;
    }

    /**
     * Formats with formatAmount and adds "$". It needs prdDtlPromList and its prdDtlDscntInfo to
     * be non-null.
     */
    public String getSvmnPrc() {
        return String.format("$%s", TextFormatUtils.formatAmount(prdDtlPromList.prdDtlDscntInfo.srpSvmnUseAmt));
    }

    public String getSvmnPrcGlbl(Context context) {
        return TextFormatUtils.formatCurrency(context, prdDtlPromList.prdDtlDscntInfo.glblSvmnUseAmt);
    }

    public String getSaleUntPrc() {
        return String.format("$%s", TextFormatUtils.formatAmount(prdDtlPromList.prdDtlDscntInfo.srpDscntAmt));
    }

    public String getSaleUntPrcGlbl(Context context) {
        return TextFormatUtils.formatCurrency(context, prdDtlPromList.prdDtlDscntInfo.glblDscntAmt);
    }

    /**
     * A null list and a list of size 0 both count as empty. prdDtlDscntInfo itself must be
     * non-null.
     */
    public boolean isEmptyPrdDscntItemList() {
        List<PrdDscntItem> prdDscntItemList = prdDtlPromList.prdDtlDscntInfo.prdDscntItemList;
        return prdDscntItemList == null || prdDscntItemList.size() == 0;
    }

    /**
     * Null-tolerant path to prdDtlDscntInfo: it returns null when either link is missing instead
     * of throwing.
     */
    public PrdDtlDscntInfo getPrdDtlDscntInfo() {
        if (prdDtlPromList != null) {
            if (prdDtlPromList.prdDtlDscntInfo != null)
                return prdDtlPromList.prdDtlDscntInfo;
        }

        return null;
    }
}
