package com.renlavel.lottedutyfree.triptalk.data.dto.main

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 트립톡 메인 광고 D모델

 */
data class EventTripTalkBannerImgList(

    /**
     * 트립톡배너번호
     */
    @field:Expose
    @field:SerializedName("trtBnrNo")
    var trtBnrNo: String,


    /**
     * 트립톡배너이미지유형
     */
    @field:Expose
    @field:SerializedName("trtBnrImgTp")
    var trtBnrImgTp: String,


    /**
     * 이미지파일 경로명
     */
    @field:Expose
    @field:SerializedName("imgFilePathNm")
    var imgFilePathNm: String,


    /**
     * 이미지파일 명
     */
    @field:Expose
    @field:SerializedName("imgFileNm")
    var imgFileNm: String,


    /**
     * 시스템 이미지파일 명
     */
    @field:Expose
    @field:SerializedName("imgSysFileNm")
    var imgSysFileNm: String,


    /**
     * 이미지 URL
     */
    @field:Expose
    @field:SerializedName("imgUrl")
    var imgUrl: String,


    /**
     * 배너 링크 URL
     */
    @field:Expose
    @field:SerializedName("bnrLnkUrl")
    var bnrLnkUrl: String,


    /**
     * 배너 링크 구분
     */
    @field:Expose
    @field:SerializedName("bnrLnkSct")
    var bnrLnkSct: String,


    /**
     * 시스템 등록자 번호
     */
    @field:Expose
    @field:SerializedName("sysRegrNo")
    var sysRegrNo: String,


    /**
     * 시스템 등록일시
     */
    @field:Expose
    @field:SerializedName("sysRegDtime")
    var sysRegDtime: String,


    /**
     * 시스템 수정자번호
     */
    @field:Expose
    @field:SerializedName("sysModrNo")
    var sysModrNo: String,


    /**
     * 시스템 수정일시
     */
    @field:Expose
    @field:SerializedName("sysModDtime")
    var sysModDtime: String,


    /**
     * 트립톡배너이미지순번
     */
    @field:Expose
    @field:SerializedName("trtBnrImgSeq")
    var trtBnrImgSeq: String
) : Serializable
