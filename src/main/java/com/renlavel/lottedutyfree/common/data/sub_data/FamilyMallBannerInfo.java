package com.renlavel.lottedutyfree.common.data.sub_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Banner data read from JSON. Every field is a raw string, including the colour and URL, and is
 * null when its key is absent.
 */
public class FamilyMallBannerInfo {
    @Expose
    @SerializedName("entrNo")
    public String entrNo;   // 업체 번호
    @Expose
    @SerializedName("scrnOpenTpCd")
    public String scrnOpenTpCd;   // 화면 오픈 형태 코드
    @Expose
    @SerializedName("ntcTntfNo")
    public String ntcTntfNo; // 공지사항 번호
    /**
     * value = "..." with no alternates means the same as a plain name, so only this exact key is
     * read.
     */
    @Expose
    @SerializedName(value = "imgFilePathNm")
    public String imgFilePathNm;   // 배너 이미지 파일 경로 명
    @Expose
    @SerializedName(value = "imgSysFileNm")
    public String imgSysFileNm;   // 배너 이미지 시스템 파일 명
    @Expose
    @SerializedName(value = "imgFileNm")
    public String imgFileNm; // 배경 배너 이미지 파일 명
    @Expose
    @SerializedName(value = "bgColor")
    public String bgColor;  // 배경 색상
    @Expose
    @SerializedName(value = "logoFilePathNm")
    public String logoFilePathNm;   // 로고 이미지 파일 경로 명
    @Expose
    @SerializedName(value = "logoSysFileNm")
    public String logoSysFileNm;   // 로고 시스템 파일 명
    @Expose
    @SerializedName(value = "logoFileNm")
    public String logoFileNm; // 로고 이미지 파일 명
    @Expose
    @SerializedName(value = "logoTxtCont")
    public String logoTxtCont; // 로고 텍스트
    @Expose
    @SerializedName(value = "logoSctCd")
    public String logoSctCd; // 로고 구분 코드
    @Expose
    @SerializedName(value = "imgDesc")
    public String imgDesc; // 이미지 설명
    @Expose
    @SerializedName(value = "cnctUrl")
    public String cnctUrl; // 연결 URL
    @SerializedName(value = "procRslt")
    public ProcRslt procRslt = null;
}
