package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.google.gson.annotations.SerializedName;

/**
 * 딜이벤트 회원정보
 * */
public class DealEvtDdayResponse {
    /** 남은일수 */
    @SerializedName("leftDay")
    public String leftDay;
    /** 남은시간 */
    @SerializedName("leftHour")
    public String leftHour;
    /** 요일정보 */
    @SerializedName("dealEvtWeek")
    public String dealEvtWeek;
    /** 회원 딜 주문수량 */
    @SerializedName("mbrDealOrdQty")
    public String mbrDealOrdQty;
    /** 딜요일여부 */
    @SerializedName("dealEvtWeekYn")
    public String dealEvtWeekYn;
    /** 종료일자 */
    @SerializedName("dealEvtEndDtime")
    public String dealEvtEndDtime;
    /** 딜이벤트상태코드 */
    @SerializedName("dealEvtStatCd")
    public String dealEvtStatCd;
    /** 디바이스 적용 구분 코드 */
    @SerializedName("dvcAplySctCd")
    public String dvcAplySctCd;

    /** 딜이벤트상태코드가 "03"인지 여부 */
    public boolean isDealEvtStat(){
        // The constant is the receiver, so a null code gives false instead of throwing. The match
        // ignores case.
        return "03".equalsIgnoreCase(dealEvtStatCd);
    }

    /**
     * 딜요일여부가 "Y"인지 여부
     * */
    public boolean isDealWeekYn() {
        // Null or any text other than "Y" or "y" gives false.
        return "Y".equalsIgnoreCase(this.dealEvtWeekYn);
    }

    /** 디바이스 적용 구분 코드가 "02"가 아닌지 여부 */
    public boolean isDvcAplySct() {
        // Null, empty or any code other than "02" returns true, so a missing code counts the same
        // as a non-"02" one.
        return !"02".equalsIgnoreCase(this.dvcAplySctCd);
    }
}
