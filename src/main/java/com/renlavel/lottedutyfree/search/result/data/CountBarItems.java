/*
 * Pairs a SearchResultList.PagingInfo with an item type string; it has no Gson annotations and is
 * built in code through its constructor.
 */
package com.renlavel.lottedutyfree.search.result.data;

public class CountBarItems {

  private SearchResultList.PagingInfo pagingInfo;

  private String itemType;

  /**
   * Both arguments are stored as given with no null check; the PagingInfo reference is shared with
   * the caller, not copied.
   */
  public CountBarItems(SearchResultList.PagingInfo pagingInfo, String itemType) {
    this.pagingInfo = pagingInfo;
    this.itemType = itemType;
  }

  public String getItemType() {
    return itemType;
  }

  public SearchResultList.PagingInfo getPagingInfo() {
    return pagingInfo;
  }

  public void setItemType(String itemType) {
    this.itemType = itemType;
  }

  public void setPagingInfo(SearchResultList.PagingInfo pagingInfo) {
    this.pagingInfo = pagingInfo;
  }
}
