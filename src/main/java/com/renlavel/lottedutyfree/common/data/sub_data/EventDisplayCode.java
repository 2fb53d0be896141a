package com.renlavel.lottedutyfree.common.data.sub_data;

public class EventDisplayCode {
    public String evtDispTpCd;      // 이벤트 전시 유형 코드
    public String evtDispSctCd;     // 이벤트 전시 구분 코드

    /**
     * Leaves both codes null. The two-argument constructor sets them together.
     */
    public EventDisplayCode() {
    }

    public EventDisplayCode(String evtDispTpCd, String evtDispSctCd) {
        this.evtDispTpCd = evtDispTpCd;
        this.evtDispSctCd = evtDispSctCd;
    }
}
