package com.renlavel.lottedutyfree.common.data;

/**
 * evtDispImgTpCd is matched case-insensitively by EventDisplayCont.getEventDisplayImageByType.
 */
public class EventDisplayImage {

    public String evtDispNo;
    public String evtDispImgTpCd;         // 이벤트 전시 이미지 타입 코드
    public String evtDispImgTpCdNm;
    public String imgFilePathNm;
    public String imgSysFileNm;
}
