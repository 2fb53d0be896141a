package com.renlavel.lottedutyfree.triptalk.data.dto.main

import java.io.Serializable

import q7.a_2
import q7.c_2

/**
 * 트립톡 메인 광고 D모델

 */
data class EventTripTalkBannerImgList(

    /**
     * 트립톡배너번호
     */
    @field:a_2
    @field:c_2("trtBnrNo")
    var trtBnrNo: String,


    /**
     * 트립톡배너이미지유형
     */
    @field:a_2
    @field:c_2("trtBnrImgTp")
    var trtBnrImgTp: String,


    /**
     * 이미지파일 경로명
     */
    @field:a_2
    @field:c_2("imgFilePathNm")
    var imgFilePathNm: String,


    /**
     * 이미지파일 명
     */
    @field:a_2
    @field:c_2("imgFileNm")
    var imgFileNm: String,


    /**
     * 시스템 이미지파일 명
     */
    @field:a_2
    @field:c_2("imgSysFileNm")
    var imgSysFileNm: String,


    /**
     * 이미지 URL
     */
    @field:a_2
    @field:c_2("imgUrl")
    var imgUrl: String,


    /**
     * 배너 링크 URL
     */
    @field:a_2
    @field:c_2("bnrLnkUrl")
    var bnrLnkUrl: String,


    /**
     * 배너 링크 구분
     */
    @field:a_2
    @field:c_2("bnrLnkSct")
    var bnrLnkSct: String,


    /**
     * 시스템 등록자 번호
     */
    @field:a_2
    @field:c_2("sysRegrNo")
    var sysRegrNo: String,


    /**
     * 시스템 등록일시
     */
    @field:a_2
    @field:c_2("sysRegDtime")
    var sysRegDtime: String,


    /**
     * 시스템 수정자번호
     */
    @field:a_2
    @field:c_2("sysModrNo")
    var sysModrNo: String,


    /**
     * 시스템 수정일시
     */
    @field:a_2
    @field:c_2("sysModDtime")
    var sysModDtime: String,


    /**
     * 트립톡배너이미지순번
     */
    @field:a_2
    @field:c_2("trtBnrImgSeq")
    var trtBnrImgSeq: String
) : Serializable
