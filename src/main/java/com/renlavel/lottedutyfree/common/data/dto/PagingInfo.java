/*
 * Holds paging state such as the current page, page ranges and totals in public boxed fields; a
 * field never set stays null rather than 0 or false.
 */
package com.renlavel.lottedutyfree.common.data.dto;

public class PagingInfo {

    public Integer cntPerPage;
    public Integer curPageNo;
    public Integer endPage;
    public Boolean first;
    public Boolean last;
    public Boolean next;
    public Integer nextEndPage;
    public Integer nextStartPage;
    public Boolean prev;
    public Integer prevStartPage;
    public Integer startPage;
    public Integer totCnt;
    public Integer totPageCnt;

}
