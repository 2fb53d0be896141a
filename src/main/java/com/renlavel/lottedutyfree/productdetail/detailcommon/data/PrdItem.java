package com.renlavel.lottedutyfree.productdetail.detailcommon.data;

/**
 * An item needs binding until setLoaded. After needRefresh() or reset() it needs binding again.
 */
public class PrdItem {
    protected boolean isLoaded = false;
    protected boolean needRefresh = false;
    public int subIndex;
    public int itemId;

    public PrdItem(int resViewId) {
        this.itemId = resViewId;
    }

    public PrdItem(int resViewId, int subIndex) {
        this(resViewId);
        // With the one-argument constructor, subIndex stays 0.
        this.subIndex = subIndex;
    }

    /**
     * 유형을 반환합니다.
     *
     * @return int
     */
    public int getItemId() {
        return itemId;
    }

    /**
     * 유형을 반환합니다.
     *
     * @return int
     */
    public int intValue() {
        // Returns the same value as getItemId.
        return itemId;
    }

    /**
     * 데이터가 로딩되었는지 체크하여 반환합니다.
     *
     * @return boolean : return true is 이미 로딩된 데이터
     */
    public boolean isLoaded() {
        return isLoaded;
    }

    /**
     * 뷰 갱신이 필요한지 반환합니다.
     */
    public boolean isNeedRefresh() {
        return needRefresh;
    }

    /**
     * 뷰 아이템에 바인딩 되거나 뷰 초기화 해야하는지 상태를 체크하여 반환합니다.
     *
     * @return boolean
     */
    public boolean needBindOrRefresh() {
        // Example: loaded with no refresh gives false. Not loaded, or loaded with a refresh
        // pending, gives true.
        return ! isLoaded || needRefresh;
    }

    /**
     * 뷰 아이템 갱신 상태로 변경합니다.
     */
    public void needRefresh() {
        needRefresh = true;
    }

    /**
     * 로딩 상태를 초기화 시킵니다.
     */
    public void reset() {
        // Clears both flags, so needBindOrRefresh becomes true again.
        isLoaded = needRefresh = false;
    }

    /**
     * 데이터를 로딩 설정합니다.
     */
    public void setLoaded() {
        isLoaded = true;
        // Clearing needRefresh here makes a pending refresh count as done.
        needRefresh = false;
    }
}
