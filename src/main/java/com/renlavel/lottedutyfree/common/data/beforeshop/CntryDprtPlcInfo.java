package com.renlavel.lottedutyfree.common.data.beforeshop;

/**
 * 출발정보 국가 정보
 *
 */
public class CntryDprtPlcInfo {
    public Integer  rsv1Val;     //	출국장 정보
    public String erpDprtPlcNo;	//출국장 no
    public String dprtPlcNm; //출국장 명

    /**
     * Only erpDprtPlcNo is set; rsv1Val and dprtPlcNm stay null.
     */
    public CntryDprtPlcInfo(String erpDprtPlcNo){
        this.erpDprtPlcNo = erpDprtPlcNo;
    }
}
