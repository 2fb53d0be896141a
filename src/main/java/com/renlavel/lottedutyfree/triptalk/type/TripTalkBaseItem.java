package com.renlavel.lottedutyfree.triptalk.type;

import com.renlavel.lottedutyfree.triptalk.module.TripTalkPublicItem;

/**
 * One row of a trip talk list: its view type (a TripTalkPublicItem id), the grid spans it takes and
 * the data the row shows.
 */
public class TripTalkBaseItem implements TripTalkPublicItem {

    private int itemViewType;
    private int spanCount = 1;
    private Object data;

    // Running number of the row within its list; the reply list starts its post row at 0.
    public int Number;

    public TripTalkBaseItem(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public int getItemViewType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public int getType() {
        return itemViewType;
    }

    public int getViewType() {
        return itemViewType;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    // Notice rows: whether the row shows its time, its registration text, and whether it is the
    // last notice of its group (that row gets the wider bottom gap).
    private boolean notiTimeVisible;
    private String strNotiTitle;
    private boolean lastIndex;

    public void setIsNOtiTImeVisible(boolean visible) {
        this.notiTimeVisible = visible;
    }

    public boolean isVisible() {
        return notiTimeVisible;
    }

    public String getStrNotiTitle() {
        return strNotiTitle;
    }

    public void setStrNotiTitle(String strNotiTitle) {
        this.strNotiTitle = strNotiTitle;
    }

    public boolean getIsLastIndex() {
        return lastIndex;
    }

    public void setIsLastIndex(boolean lastIndex) {
        this.lastIndex = lastIndex;
    }

    public void setLastIndex(boolean lastIndex) {
        this.lastIndex = lastIndex;
    }

    public boolean isEnabled() {
        return lastIndex;
    }
}
