/*
 * Pairs one SearchResultList.PagingInfo with an item-type string so both travel as a single value;
 * the constructor sets both, and either setter can replace one later.
 */
package com.renlavel.lottedutyfree.search.resultmodel;

public class CountBarItems {
    private SearchResultList.PagingInfo pagingInfo;
    private String itemType;

    /**
     * Stores both references as given, with no null check.
     */
    public CountBarItems(SearchResultList.PagingInfo pagingInfo, String itemType) {
        this.pagingInfo = pagingInfo;
        this.itemType = itemType;
    }

    public SearchResultList.PagingInfo getPagingInfo() {
        return pagingInfo;
    }

    public void setPagingInfo(SearchResultList.PagingInfo pagingInfo) {
        this.pagingInfo = pagingInfo;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }
}
