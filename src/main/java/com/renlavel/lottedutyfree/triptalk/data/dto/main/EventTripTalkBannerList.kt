package com.renlavel.lottedutyfree.triptalk.data.dto.main

import java.io.Serializable

import q7.a_2
import q7.c_2

/**
 * 트립톡 메인 광고 D모델

 */
class EventTripTalkBannerList(

    /**
     * 트립톡 배너 번호
     */
    @field:a_2
    @field:c_2("trtBnrNo")
    var trtBnrNo: String,


    /**
     * 우선 순위
     */
    @field:a_2
    @field:c_2("prioRnk")
    var prioRnk: String,


    /**
     * 트립톡배너명
     */
    @field:a_2
    @field:c_2("trtBnrNm")
    var trtBnrNm: String,


    /**
     * 전시여부
     */
    @field:a_2
    @field:c_2("dispYn")
    var dispYn: String,


    /**
     * 배너 이동 방식
     */
    @field:a_2
    @field:c_2("bnrMvWy")
    var bnrMvWy: String,


    /**
     * 트립톡배너이미지목록
     */
    @field:a_2
    @field:c_2("eventTripTalkBannerImgList")
    var eventTripTalkBannerList: List<EventTripTalkBannerImgList>
) : Serializable
