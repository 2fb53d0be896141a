package com.renlavel.lottedutyfree.common.data.filter;

import java.util.List;

public class FilterInfoList {
    public String filterSct; //      필터 구분
    public String filterSctNm; //    필터 구분 명
    /**
     * Stays null when no detail list is supplied, so check it before iterating.
     */
    public List<FilterDtlInfoList> filterDtlInfoList = null; //      필터 상세 정보 리스트
}
