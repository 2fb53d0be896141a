/*
 * Holds one product entry parsed from JSON by Moshi, with each property bound to the JSON key of
 * the same name.
 */
package com.ar.lorronia.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter, and all properties are non-null Strings, so a missing or null key
 * fails parsing.
 */
@JsonClass(generateAdapter = true)
data class ProductData(
    @Json(name = "langCd")
    val langCd: String,
    @Json(name = "prdNo")
    val prdNo: String,
    @Json(name = "prdOptNo")
    val prdOptNo: String,
    @Json(name = "prdNm")
    val prdNm: String,
    @Json(name = "brndNm")
    val brndNm: String,
    @Json(name = "stockYN")
    val stockYN: String,
    @Json(name = "thumbnailUrl")
    val thumbnailUrl: String,
    @Json(name = "vfResourceUrl")
    val vfResourceUrl: String,
    @Json(name = "prdDetailUrl")
    val prdDetailUrl: String
)
