/*
 * Keeps filter data as category, brand and filter-section lists, and finds, tests for or drops
 * entries in filterInfoList by their filterSct. Matching ignores case, so "Brands" and "brands"
 * find the same entry, and each lookup treats a null filterInfoList as holding nothing.
 */
package com.renlavel.lottedutyfree.common.data.filter;

import androidx.annotation.NonNull;

import java.util.List;

// 서버에서 온 필터 데이터를 보관한다.
public class FilterList {
    public static final String KEY_category = "category";
    public static final String KEY_genList = "genList";
    public static final String KEY_brands = "brands";
    public static final String KEY_prdAttrCdList = "prdAttrCdList";
    public static final String KEY_prcRngCd = "prcRngCd";
    public static final String KEY_svmnUseRtRngList = "svmnUseRtRngList";
    public static final String KEY_fvrList = "fvrList";
    public static final String KEY_soExclList = "soExclList";
    public static final String KEY_saleRate = "saleRate";

    public List<Category> category = null; // 			카테고리 정보 리스트
    public List<BrndFilter> brndFilterListByLang = null;
    public List<FilterInfoList> filterInfoList = null; // 필터 정보 리스트
    public List<BrndFilter> brndFilterListByEng = null;

    /**
     * Returns the first entry whose filterSct matches, or null when none matches or the list is
     * null; an entry with a null filterSct never matches.
     */
    public FilterInfoList get(@NonNull String filterSct) {
        if (filterInfoList != null) {
            for (FilterInfoList item : filterInfoList) {
                if (filterSct.equalsIgnoreCase(item.filterSct))
                    return item;
            }
        }

        return null;
    }

    public boolean has(@NonNull String filterSct) {
        if (filterInfoList != null) {
            for (FilterInfoList item : filterInfoList) {
                if (filterSct.equalsIgnoreCase(item.filterSct))
                    return true;
            }
        }

        return false;
    }

    /**
     * Only the first matching entry is removed; later entries with the same filterSct stay in the
     * list.
     */
    public void remove(String filterSct) {
        if (filterInfoList != null) {
            FilterInfoList target = null;
            for (FilterInfoList item : filterInfoList) {
                if (filterSct.equalsIgnoreCase(item.filterSct)) {
                    target = item;
                    break;
                }
            }
            // The removal happens after the loop because removing from the list inside a for-each
            // over it would throw ConcurrentModificationException.
            if (target != null)
                filterInfoList.remove(target);
        }
    }
}
