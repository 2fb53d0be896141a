package com.renlavel.lottedutyfree.triptalk.data.dto.write

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt
import com.renlavel.lottedutyfree.triptalk.data.dto.main.CommonProcRslt

import json.ExposedField
import json.JsonFieldName

data class EvtAwsTranscoderCmpltListDto (

    @field:JsonFieldName(value = "evtTripTalkListRsltResDTO")
    var evtTripTalkListRsltResDTO: EvtTripTalkListRsltResDTO? = null,
) {

    /**
     * Every property is nullable, so any key missing from the response reads as null.
     */
    class EvtTripTalkListRsltResDTO {

        @JsonFieldName("evtAwsTranscoderCmpltList")
        var evtAwsTranscoderCmpltList: List<EvtAwsTranscoderCmpltList>? = null

        @ExposedField
        @JsonFieldName("evtOfferGiveResultList")
        var evtOfferGiveResultList: ArrayList<CommonProcRslt.EvtOfferGiveResultList>? = null

        @JsonFieldName("procRslt")
        var procRslt: ProcRslt? = null

    }

    class EvtAwsTranscoderCmpltList {

        @ExposedField
        @JsonFieldName("appxFileNm")
        var appxFileNm: String? = null

        @ExposedField
        @JsonFieldName("appxFilePathNm")
        var appxFilePathNm: String? = null

        @ExposedField
        @JsonFieldName("appxFileSysFileNm")
        var appxFileSysFileNm: String? = null

        @ExposedField
        @JsonFieldName("appxFileTpSct")
        var appxFileTpSct: String? = null

        @ExposedField
        @JsonFieldName("bbcAppxFileNo")
        var bbcAppxFileNo: String? = null

        @ExposedField
        @JsonFieldName("bbcNo")
        var bbcNo: String? = null

        /**
         * Paging values stay null when absent and do not default to zero.
         */
        @ExposedField
        @JsonFieldName("firstIndex")
        var firstIndex: Int? = null

        @ExposedField
        @JsonFieldName("lastIndex")
        var lastIndex: Int? = null

        @ExposedField
        @JsonFieldName("pageIndex")
        var pageIndex: Int? = null

        @ExposedField
        @JsonFieldName("pageSize")
        var pageSize: Int? = null

        @ExposedField
        @JsonFieldName("pageUnit")
        var pageUnit: Int? = null

        @ExposedField
        @JsonFieldName("recordCountPerPage")
        var recordCountPerPage: Int? = null

        @ExposedField
        @JsonFieldName("searchCondition")
        var searchCondition: String? = null

        @ExposedField
        @JsonFieldName("searchKeyword")
        var searchKeyword: String? = null

        /**
         * Any? accepts whatever JSON type arrives, so check the runtime type before casting.
         */
        @ExposedField
        @JsonFieldName("sessionLoginId")
        var sessionLoginId: Any? = null

        @ExposedField
        @JsonFieldName("sessionUsrNo")
        var sessionUsrNo: Any? = null

        @ExposedField
        @JsonFieldName("sysModDtime")
        var sysModDtime: Any? = null

        @ExposedField
        @JsonFieldName("sysModrNo")
        var sysModrNo: Any? = null

        @ExposedField
        @JsonFieldName("sysRegDtime")
        var sysRegDtime: String? = null

        @ExposedField
        @JsonFieldName("sysRegrNo")
        var sysRegrNo: String? = null

        @ExposedField
        @JsonFieldName("thumbnailUrl")
        var thumbnailUrl: Any? = null

        @ExposedField
        @JsonFieldName("totalCount")
        var totalCount: Int? = null

        @ExposedField
        @JsonFieldName("trtAppxFileUrl")
        var trtAppxFileUrl: Any? = null

        @ExposedField
        @JsonFieldName("usrNo")
        var usrNo: Any? = null

        @ExposedField
        @JsonFieldName("videoConvYn")
        var videoConvYn: String? = null
    }
}
