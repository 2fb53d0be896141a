/*
 * Holds a title row for the detail-search list: a view type, a main title, an optional subtitle
 * and an untyped payload, with the view type exposed through getItemViewType and setItemViewType.
 */
package com.renlavel.lottedutyfree.search.detailsearch.moduletype;

/**
 * 상세검색 타이틀 (상위,하위, 최상위 등..) 데이터
 */
public class DetailSearchTitleData {
    private int itemType;
    private String mainTitle;
    private String subTitle;
    /**
     * Typed as Object, so readers must cast it back to whatever type the caller stored.
     */
    private Object data;

    /**
     * subTitle is not set here and stays null until setSubTitle is called.
     */
    public DetailSearchTitleData(int itemType, String mainTitle, Object data ) {
        this.itemType = itemType;
        this.mainTitle = mainTitle;
        this.data = data;
    }

    public int getItemViewType() {
        return itemType;
    }

    public void setItemViewType(int type) {
        this.itemType = type;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public Object getData() {
        return this.data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
