/*
 * Plain public-field record of one event display image, matched by its type code in
 * EventDisplayCont.
 */
package com.renlavel.lottedutyfree.main.home.data;

/***
 * 이벤트 전시 이미지
 */
public class EventDisplayImage {
    public String evtDispNo;
    public String evtDispImgTpCd;
    public String evtDispImgTpCdNm;
    public String imgFilePathNm;
    public String imgSysFileNm;

}
