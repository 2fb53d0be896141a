package com.renlavel.lottedutyfree.corner.beforeshop.model;

/**
 * dprtArptCd is the key matched as a substring against site and local codes.
 */
public class DepartPlace {
    public String dprtPlcSctCd;  //String, 출국장 구분 코드
    public String cntryCd;      //String, 국가 코드
    public String cntryNm;       //String, 국가 명
    public String dprtArptCd;   //String, 공항 코드
    public String dprtArptNm;   //String, 공항 명
}
