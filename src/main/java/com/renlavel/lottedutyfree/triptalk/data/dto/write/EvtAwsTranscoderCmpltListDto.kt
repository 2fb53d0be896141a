/*
 * Models a JSON response for Gson. The top object holds one result wrapper. That wrapper carries a
 * list of file records, a list of offer results and a process result. Each file record gives an
 * attached file's names, path, type and numbers, along with paging, session and audit fields and a
 * video conversion flag. Any key missing from the JSON leaves its property null.
 */
package com.renlavel.lottedutyfree.triptalk.data.dto.write

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt
import com.renlavel.lottedutyfree.triptalk.data.dto.main.CommonProcRslt

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EvtAwsTranscoderCmpltListDto (

    @field:SerializedName(value = "evtTripTalkListRsltResDTO")
    var evtTripTalkListRsltResDTO: EvtTripTalkListRsltResDTO? = null,
) {

    class EvtTripTalkListRsltResDTO {

        @SerializedName("evtAwsTranscoderCmpltList")
        var evtAwsTranscoderCmpltList: List<EvtAwsTranscoderCmpltList>? = null

        /**
         * The element type is shared with EvtTripTalkListRsltResDto, so both responses parse offer
         * results the same way.
         */
        @Expose
        @SerializedName("evtOfferGiveResultList")
        var evtOfferGiveResultList: ArrayList<CommonProcRslt.EvtOfferGiveResultList>? = null

        @SerializedName("procRslt")
        var procRslt: ProcRslt? = null

    }

    class EvtAwsTranscoderCmpltList {

        @Expose
        @SerializedName("appxFileNm")
        var appxFileNm: String? = null

        @Expose
        @SerializedName("appxFilePathNm")
        var appxFilePathNm: String? = null

        @Expose
        @SerializedName("appxFileSysFileNm")
        var appxFileSysFileNm: String? = null

        @Expose
        @SerializedName("appxFileTpSct")
        var appxFileTpSct: String? = null

        @Expose
        @SerializedName("bbcAppxFileNo")
        var bbcAppxFileNo: String? = null

        @Expose
        @SerializedName("bbcNo")
        var bbcNo: String? = null

        /**
         * The paging counters are nullable Int, so an absent key stays null instead of reading as
         * 0.
         */
        @Expose
        @SerializedName("firstIndex")
        var firstIndex: Int? = null

        @Expose
        @SerializedName("lastIndex")
        var lastIndex: Int? = null

        @Expose
        @SerializedName("pageIndex")
        var pageIndex: Int? = null

        @Expose
        @SerializedName("pageSize")
        var pageSize: Int? = null

        @Expose
        @SerializedName("pageUnit")
        var pageUnit: Int? = null

        @Expose
        @SerializedName("recordCountPerPage")
        var recordCountPerPage: Int? = null

        @Expose
        @SerializedName("searchCondition")
        var searchCondition: String? = null

        @Expose
        @SerializedName("searchKeyword")
        var searchKeyword: String? = null

        /**
         * Typed Any, so Gson fills it with whatever JSON kind arrives. A number comes in as
         * Double, an object as a map and an array as a list. Callers must check the type before
         * use.
         */
        @Expose
        @SerializedName("sessionLoginId")
        var sessionLoginId: Any? = null

        @Expose
        @SerializedName("sessionUsrNo")
        var sessionUsrNo: Any? = null

        @Expose
        @SerializedName("sysModDtime")
        var sysModDtime: Any? = null

        @Expose
        @SerializedName("sysModrNo")
        var sysModrNo: Any? = null

        @Expose
        @SerializedName("sysRegDtime")
        var sysRegDtime: String? = null

        @Expose
        @SerializedName("sysRegrNo")
        var sysRegrNo: String? = null

        /**
         * Also typed Any, even though the name suggests a URL. Casting it straight to String fails
         * if a non-string value arrives.
         */
        @Expose
        @SerializedName("thumbnailUrl")
        var thumbnailUrl: Any? = null

        @Expose
        @SerializedName("totalCount")
        var totalCount: Int? = null

        @Expose
        @SerializedName("trtAppxFileUrl")
        var trtAppxFileUrl: Any? = null

        @Expose
        @SerializedName("usrNo")
        var usrNo: Any? = null

        @Expose
        @SerializedName("videoConvYn")
        var videoConvYn: String? = null
    }
}
