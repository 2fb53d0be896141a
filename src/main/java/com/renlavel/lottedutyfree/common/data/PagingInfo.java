/*
 * Plain paging holder with page numbers, counts and direction flags; every field is boxed and
 * starts null, so unboxing an unset one throws NullPointerException.
 */
package com.renlavel.lottedutyfree.common.data;

public class PagingInfo {
    public Integer cntPerPage;
    public Integer curPageNo;
    public Integer endPage;
    public Boolean first;
    public Boolean last;
    public Integer nextEndPage;
    public Integer nextStartPage;
    public Boolean next;
    public Boolean prev;
    public Integer prevStartPage;
    public Integer startPage;
    public Integer totCnt;
    public Integer totPageCnt;
}
