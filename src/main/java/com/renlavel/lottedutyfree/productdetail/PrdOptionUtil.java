/*
 * Static lookups that pick a product option item from option lists by option number, by code and
 * input value pairs, or by offline branch number. The methods differ in case sensitivity, null
 * handling and whether the first or the last match wins.
 */
package com.renlavel.lottedutyfree.productdetail;

import com.renlavel.lottedutyfree.productdetail.offline.data.dto.PrdBrchInfoItem;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;

import java.util.List;

public class PrdOptionUtil {
    /**
     * Returns the first item whose prdOptNo equals code ignoring case, and null for a null code, a
     * null list or no match.
     */
    public static PrdChocOptItem findOption(String code, List<PrdChocOptItem> prdChocOptItemList) {
        if (code == null || prdChocOptItemList == null) {
            return null;
        }

        for (PrdChocOptItem item : prdChocOptItemList) {
            if (code.equalsIgnoreCase(item.prdOptNo)) {
                return item;
            }
        }

        return null;
    }

    /**
     * Builds a new item from the first branch whose ERP branch number equals selectedId
     * case-sensitively, copying its offline stock. It returns null on no match; selectedId and the
     * list must be non-null.
     */
    public static PrdChocOptItem getSelectedOffShopOption(String prdOptNo, String selectedId, List<PrdBrchInfoItem> offShopOptions) {
        PrdChocOptItem selected = null;
        for (PrdBrchInfoItem item : offShopOptions) {
            if (selectedId.equals(item.getErpBrchNo())) {
                selected = new PrdChocOptItem();
                selected.setBrchInfoItem(item, prdOptNo);
                selected.oflStockQty = item.getOflStockQty();
                break;
            }
        }
        return selected;
    }

    public static PrdChocOptItem getSelectedOpt1(PrdChocOpt prdChocOpt, String prdOptNo) {
        PrdChocOptItem selected = null;
        for (PrdChocOptItem item : prdChocOpt.prdChocOpt1List) {
            // Because && binds tighter than ||, an item matches when both code and input match
            // ignoring case, or when its option number matches. With no break the last match wins,
            // and a null prdOptNo argument throws.
            if (item.prdOptItemCd.equalsIgnoreCase(prdChocOpt.prdOptItemCd1) &&
                    item.addInptVal.equalsIgnoreCase(prdChocOpt.addInptVal1) ||
                    prdOptNo.equalsIgnoreCase(item.prdOptNo)) {
                selected = item;
            }
        }
        return selected;
    }

    public static String getSelectedOpt1Nm(PrdChocOpt prdChocOpt, String prdOptNo) {
        PrdChocOptItem prdChocOptItem = getSelectedOpt1(prdChocOpt, prdOptNo);
        // Gives an empty string rather than null when no option is selected.
        return (prdChocOptItem != null) ? prdChocOptItem.prdChocOptNm : "";
    }

    /**
     * Unlike getSelectedOpt1, the prdOptNo argument may be null here, since it is passed to
     * equalsIgnoreCase, which returns false for null.
     */
    public static PrdChocOptItem getSelectedOpt2(PrdChocOpt prdChocOpt, String prdOptNo) {
        PrdChocOptItem selected = null;
        for (PrdChocOptItem item : prdChocOpt.prdChocOpt2List) {
            // An item matches if both code and input match, or if the option number matches, and
            // the last match wins. The first two tests are case-sensitive.
            if (item.prdOptItemCd.equals(prdChocOpt.prdOptItemCd2) &&
                    item.addInptVal.equals(prdChocOpt.addInptVal2) ||
                    item.prdOptNo.equalsIgnoreCase(prdOptNo)) {
                selected = item;
            }
        }
        return selected;
    }

    public static String getSelectedOpt2Nm(PrdChocOpt prdChocOpt, String prdOptNo) {
        PrdChocOptItem prdChocOptItem = getSelectedOpt2(prdChocOpt, prdOptNo);
        return prdChocOptItem != null ? prdChocOptItem.prdChocOptNm : "";
    }

    public static PrdChocOptItem getSelectedOption(String prdOptNo, String optSelect1, String optSelect2, String optInPut, List<PrdChocOptItem> prdChocOptItemList) {
        PrdChocOptItem selected = null;
        for (PrdChocOptItem item : prdChocOptItemList) {
            // Every comparison is case-sensitive, and break makes the first match win. For
            // example, if item A matches the group, item and input values and a later item B
            // matches only prdOptNo, A is returned.
            if (item.prdOptGrpCd.equals(optSelect1) && item.prdOptItemCd.equals(optSelect2) && item.addInptVal.equals(optInPut) || item.prdOptNo.equals(prdOptNo)) {
                selected = item;
                break;
            }
        }
        return selected;
    }
}
