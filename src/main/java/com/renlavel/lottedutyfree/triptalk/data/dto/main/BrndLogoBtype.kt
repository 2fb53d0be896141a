package com.renlavel.lottedutyfree.triptalk.data.dto.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @desc : 브랜드 로고 페이징 B타입
 */
data class BrndLogoBtype(
    @Expose
    @SerializedName("pageIndex")
    var pageIndex : Int,

    @Expose
    @SerializedName("pageUnit")
    var pageUnit : Int,

    @Expose
    @SerializedName("pageSize")
    var pageSize : Int,

    @Expose
    @SerializedName("firstIndex")
    var firstIndex : Int,

    @Expose
    @SerializedName("lastIndex")
    var lastIndex : Int,

    @Expose
    @SerializedName("recordCountPerPage")
    var recordCountPerPage : Int,

    @Expose
    @SerializedName("totalCount")
    var totalCount : Int,

    @Expose
    @SerializedName("searchCondition")
    var searchCondition : String,

    @Expose
    @SerializedName("searchKeyword")
    var searchKeyword : String
) : Serializable
