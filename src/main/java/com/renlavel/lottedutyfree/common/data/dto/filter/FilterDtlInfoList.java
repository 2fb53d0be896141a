package com.renlavel.lottedutyfree.common.data.dto.filter;

/**
 * 필터 세부 정보 dto 클래스
 * Object of beans
 */
@SuppressWarnings("unused")
public class FilterDtlInfoList {

    /**
     * filterValue : 3000001
     * filterKey : saleRate
     */

    public String filterValue;
    public String filterKey;

    /**
     * Takes the value first and the key second; swapping them still compiles.
     */
    public FilterDtlInfoList(String filterValue, String filterKey){
        this.filterValue = filterValue;
        this.filterKey = filterKey;
    }
}
