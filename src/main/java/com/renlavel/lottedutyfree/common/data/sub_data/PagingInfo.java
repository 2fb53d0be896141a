/*
 * Holds one page's position within a paged result. Every field is boxed, so a missing value stays
 * null instead of becoming 0 or false.
 */
package com.renlavel.lottedutyfree.common.data.sub_data;

public class PagingInfo {

    public Integer totCnt;
    public Integer curPageNo;
    public Integer cntPerPage;
    public Integer totPageCnt;
    public Integer startPage;
    public Integer endPage;
    public Boolean first;
    public Boolean last;
    public Boolean prev;
    public Integer prevStartPage;
    public Boolean next;
    public Integer nextStartPage;
    public Integer nextEndPage;
}
