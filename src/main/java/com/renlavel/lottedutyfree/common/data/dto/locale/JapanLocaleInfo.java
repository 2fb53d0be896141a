package com.renlavel.lottedutyfree.common.data.dto.locale;

/**
 * 일본어에 대한 지역 정보 dto 클래스
 */
public class JapanLocaleInfo {

    /**
     * No field has a default; each stays null until filled.
     */
    public String errCd;
    public String errMsg;
    public String moveUrl;
}
