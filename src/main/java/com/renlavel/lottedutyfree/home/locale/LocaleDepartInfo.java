package com.renlavel.lottedutyfree.home.locale;

/**
 * 로케일 설정 시 출국장 출국 정보 데이터
 */
public class LocaleDepartInfo {

    /**
     * Both values are kept as the strings received; the time is not parsed here.
     */
    public String dprtMessage;  // msg
    public String dprtDtime;    // 출국일시
}
