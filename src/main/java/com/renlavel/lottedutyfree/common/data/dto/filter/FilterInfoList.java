package com.renlavel.lottedutyfree.common.data.dto.filter;

import java.util.List;

/**
 * 필터정보 dto 클래스
 * Object of beans
 */
public class FilterInfoList {

    public String filterSct;
    public String filterSctNm;
    /**
     * Null until assigned, so readers must check it before iterating.
     */
    public List<FilterDtlInfoList> filterDtlInfoList = null;
}
