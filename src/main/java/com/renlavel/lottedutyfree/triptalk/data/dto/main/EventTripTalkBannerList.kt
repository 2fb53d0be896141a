package com.renlavel.lottedutyfree.triptalk.data.dto.main

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 트립톡 메인 광고 D모델

 */
class EventTripTalkBannerList(

    /**
     * 트립톡 배너 번호
     */
    @field:Expose
    @field:SerializedName("trtBnrNo")
    var trtBnrNo: String,


    /**
     * 우선 순위
     */
    @field:Expose
    @field:SerializedName("prioRnk")
    var prioRnk: String,


    /**
     * 트립톡배너명
     */
    @field:Expose
    @field:SerializedName("trtBnrNm")
    var trtBnrNm: String,


    /**
     * 전시여부
     */
    @field:Expose
    @field:SerializedName("dispYn")
    var dispYn: String,


    /**
     * 배너 이동 방식
     */
    @field:Expose
    @field:SerializedName("bnrMvWy")
    var bnrMvWy: String,


    /**
     * 트립톡배너이미지목록
     */
    @field:Expose
    @field:SerializedName("eventTripTalkBannerImgList")
    var eventTripTalkBannerList: List<EventTripTalkBannerImgList>
) : Serializable
