package com.renlavel.lottedutyfree.search.resultype;

/**
 * One row of the search result list: the adapter view type (101 title ... 116 empty) and the data
 * that the row's holder binds. Goods rows switch between 106 and 107 through setItemViewType.
 */
public class SearchResultBaseItem {
    private int itemViewType;
    private Object data;

    public SearchResultBaseItem(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public SearchResultBaseItem(int itemViewType, Object data) {
        this.itemViewType = itemViewType;
        this.data = data;
    }

    public int getItemViewType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
