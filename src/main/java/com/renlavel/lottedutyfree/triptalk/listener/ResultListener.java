package com.renlavel.lottedutyfree.triptalk.listener;

/**
 * Result callbacks for a request, with one path for success and one for failure.
 */
public interface ResultListener {
    //응답
    public void onResultResponseListener(Object response);
    //실패, 에러 처리
    public void onResultErrorListener(Object target, Object response, Throwable t);
}
