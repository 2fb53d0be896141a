/*
 * Holds an AI search response that Gson fills from upper-case JSON keys, with helpers that
 * tolerate nulls in the nested product result. The row list and total count both come from the
 * first entry of result.lotte.data, falling back to an empty list or "0" when any level is
 * missing, while noResultPrdList reads the separate common total count.
 */
package com.renlavel.lottedutyfree.search.result.ai.data

import com.renlavel.lottedutyfree.search.result.data.Row
import com.google.gson.annotations.SerializedName

data class AiSearchList(

    /**
     * 예시쿼리 리스트
     */
    @SerializedName("EXAMPLE_QUERIES")
    var exampleQueries: List<String>? = null,
    /**
     * 애러 코드 ( 9000 : 가드레일 오류 )
     */
    @SerializedName("STATUS_CODE")
    var statusCode: String = "",
    /**
     * Ai search 한마디
     */
    @SerializedName("RECOMMEND_SUMMARIES")
    var recommendSummaries: List<String>? = null,
    /**
     * recommend Keywords 리스트
     */
    @SerializedName("RECOMMEND_QUERIES")
    var recommendQueries: List<String>? = null,

    /**
     * Ai search 결과 데이터
     */
    @SerializedName("RESULT_PRD_LIST")
    var resultPrdList: AiSearchResultPrdList? = null
) {
    /**
     * Elvis binds tighter than ==, so a missing resultPrdList, common or count becomes "0" and
     * yields true.
     */
    val noResultPrdList: Boolean
        get() = resultPrdList?.common?.totalCount ?: "0" == "0"

    fun getRow(): java.util.ArrayList<Row> =
        if (resultPrdList?.result == null || resultPrdList?.result?.lotte == null || resultPrdList?.result?.lotte?.data == null) {
            java.util.ArrayList()
        } else {
            resultPrdList?.result?.lotte?.data?.getOrNull(0)?.rows ?: ArrayList()
        }

    /**
     * Writes only when the first data entry exists and already has a non-null totalCount;
     * otherwise the call does nothing.
     */
    fun setTotalCount(value: String) {
        if (!(resultPrdList?.result == null || resultPrdList?.result?.lotte == null || resultPrdList?.result?.lotte?.data == null)) {
            val data = resultPrdList?.result?.lotte?.data?.getOrNull(0)
            if (data?.totalCount != null) {
                data.totalCount = value
            }
        }
    }

    fun getTotalCount(): String =
        if (resultPrdList?.result == null || resultPrdList?.result?.lotte == null || resultPrdList?.result?.lotte?.data == null) "0"
        else resultPrdList?.result?.lotte?.data?.getOrNull(0)?.totalCount ?: "0"

    /**
     * Status "9000" is the guardrail error.
     */
    val isGuardRail: Boolean
        get() = statusCode == "9000"
}
