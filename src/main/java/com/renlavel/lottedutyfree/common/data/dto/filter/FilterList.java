/*
 * Holds filter data returned as one object: a category list, brand lists by language and in
 * English, and the filter sections, while the KEY_ constants give the filter key strings. The
 * methods get, has and remove each scan filterInfoList for the first section whose filterSct
 * equals the given name, ignoring case, and each treats a null list as having no sections. Only
 * remove changes the list.
 */
package com.renlavel.lottedutyfree.common.data.dto.filter;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.List;
import com.renlavel.lottedutyfree.common.data.filter.Category;

/**
 * 필터 관련 dto 클래스
 */
public class FilterList {

    // 필터 키
    public final static String KEY_soExclList = "soExclList";
    public final static String KEY_saleRate = "saleRate";
    public final static String KEY_prcRngCd = "prcRngCd";
    public final static String KEY_svmnUseRtRngList = "svmnUseRtRngList";
    public final static String KEY_prdAttrCdList = "prdAttrCdList";
    public final static String KEY_fvrList = "fvrList";
    public final static String KEY_genList = "genList";
    public final static String KEY_category = "category";
    public final static String KEY_brands = "brands";

    /**
     * 카테고리
     */
    public List<Category> category = null;

    // 언어별 브랜드
    public List<BrndFilter> brndFilterListByLang = null;

    // 필터
    public List<FilterInfoList> filterInfoList = null;

    // 영어 브랜드
    public List<BrndFilter> brndFilterListByEng = null;

    /**
     * Returns the first section whose filterSct matches ignoring case, or null when the list is
     * null or nothing matches; for example "SALERATE" finds a section with filterSct "saleRate".
     * An entry whose filterSct is null never matches, because equalsIgnoreCase(null) is false.
     */
    public FilterInfoList get(@NonNull String filterSct) {
        if (null != filterInfoList) {
            for (FilterInfoList li : filterInfoList) {
                if (filterSct.equalsIgnoreCase(li.filterSct)) {
                    return li;
                }
            }
        }
        return null;
    }

    /**
     * Runs the same case-insensitive scan as get but reports only whether a match exists, so it
     * returns false for a null list.
     */
    public boolean has(@NonNull String filterSct) {
        if (null != filterInfoList) {
            for (FilterInfoList li : filterInfoList) {
                if (filterSct.equalsIgnoreCase(li.filterSct)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Removes only the first matching section; later sections with the same filterSct stay. A null
     * filterSct throws NullPointerException as soon as the scan reaches an entry.
     */
    public void remove(String filterSct) {
        FilterInfoList target = null;
        if (null != filterInfoList) {
            Iterator<FilterInfoList> iterator = filterInfoList.iterator();
            while (iterator.hasNext()) {
                FilterInfoList li = iterator.next();
                if (filterSct.equalsIgnoreCase(li.filterSct)) {
                    target = li;
                    break;
                }
            }
        }
        // FilterInfoList does not override equals, so List.remove(target) deletes that same
        // instance and not some other equal-looking entry.
        if (target != null) {
            filterInfoList.remove(target);
        }
    }
}
