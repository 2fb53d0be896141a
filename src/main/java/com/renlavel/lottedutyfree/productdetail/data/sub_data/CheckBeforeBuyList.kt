package com.renlavel.lottedutyfree.productdetail.data.sub_data

/**
 * Both fields default to null, so an instance needs no arguments.
 */
data class CheckBeforeBuyList(
    val gdncTpCd: String? = null, //안내 유형 코드
    val useGdnc: PrdInfoUseGdnc? = null, //가이드 정보
)
