package com.renlavel.lottedutyfree.home.locale;

/**
 * Error payload. Any field may be null when absent from the response.
 */
public class ErrorInfo {

    // 에러코드
    public String errCd;

    // 에러메시지
    public String errMsg;

    // 이동할 URL
    public String moveUrl;
}
