package com.renlavel.lottedutyfree.tablet.webview;

/**
 * Result callback. The callers shown pass codes 10029, 10030 and 10033.
 */
public interface OnReturnCallbackListener {

    /**
     * @param code  넘어오는값의 상태코드
     * @param obj   데이터
     */
    public void onReturnData(int code, Object obj);
    public void onReturnData(int code, Object obj1, Object obj2, Object obj3);

    public void onReturnEmptyData(int code);
}
