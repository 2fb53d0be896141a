package com.renlavel.lottedutyfree.triptalk.data.dto.main

import json.ExposedField
import json.JsonFieldName
import java.io.Serializable

/**
 * @desc : 브랜드 로고 페이징 B타입
 */
data class BrndLogoBtype(
    @ExposedField
    @JsonFieldName("pageIndex")
    var pageIndex : Int,

    @ExposedField
    @JsonFieldName("pageUnit")
    var pageUnit : Int,

    @ExposedField
    @JsonFieldName("pageSize")
    var pageSize : Int,

    @ExposedField
    @JsonFieldName("firstIndex")
    var firstIndex : Int,

    @ExposedField
    @JsonFieldName("lastIndex")
    var lastIndex : Int,

    @ExposedField
    @JsonFieldName("recordCountPerPage")
    var recordCountPerPage : Int,

    @ExposedField
    @JsonFieldName("totalCount")
    var totalCount : Int,

    @ExposedField
    @JsonFieldName("searchCondition")
    var searchCondition : String,

    @ExposedField
    @JsonFieldName("searchKeyword")
    var searchKeyword : String
) : Serializable
