/*
 * Departure-place record; the constructor sets only the place number, leaving the name and rsv1Val
 * null.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.model;

public class CntryDprtPlcInfo {
    public Integer rsv1Val;
    public String dprtPlcNm;   //출국장 장소명
    public String erpDprtPlcNo;  //출국장 장소 번호

    public CntryDprtPlcInfo(String erpDprtPlcNo) {
        this.erpDprtPlcNo = erpDprtPlcNo;
    }
}
