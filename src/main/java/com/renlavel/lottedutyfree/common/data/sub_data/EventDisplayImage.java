package com.renlavel.lottedutyfree.common.data.sub_data;

/**
 * Image entry. getEventDisplayImageByType picks one by evtDispImgTpCd, ignoring case.
 */
public class EventDisplayImage {
    public String evtDispNo;            // 이벤트 전시 번호
    public String evtDispImgTpCd;       // 이벤트 전시 이미지 유형 코드
    public String evtDispImgTpCdNm;     // 이벤트 전시 이미지 유형 코드 명
    public String imgFilePathNm;        // 이미지 파일 경로 명
    public String imgSysFileNm;         // 이미지 시스템 파일 명
}
