package com.renlavel.lottedutyfree.common.data.filter;

public class FilterDtlInfoList {
    public String filterKey; // 		필터 조건 KEY
    public String filterValue; //			필터 조건 값

    /**
     * Arguments come value first, then key, which is the reverse of the field order.
     */
    public FilterDtlInfoList(String filterValue, String filterKey) {
        this.filterValue = filterValue;
        this.filterKey = filterKey;
    }
}
