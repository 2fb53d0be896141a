/*
 * Holds one display corner record parsed by Gson. Each @field:SerializedName binds a JSON key to
 * the backing field of the same name. Every property is a nullable val, so a key missing from the
 * response reads as null.
 */
package com.renlavel.lottedutyfree.category.data.dto

import com.google.gson.annotations.SerializedName

/**
 * The group list's element type is written fully qualified, from the common dto package rather
 * than this one, so a plain import of the same-named class here would change the type.
 */
data class OffclBnrdConrInfo(
    @field:SerializedName("clctvMgmtYn")
    val clctvMgmtYn: String?,
    @field:SerializedName("conrDpth")
    val conrDpth: String?,
    @field:SerializedName("conrHideYn")
    val conrHideYn: String?,
    @field:SerializedName("dispConrGrpInfoLst")
    val dispConrGrpInfoLst: List<com.renlavel.lottedutyfree.common.data.dto.DispConrGrpInfoLst>?,
    @field:SerializedName("dispConrNm")
    val dispConrNm: String?,
    @field:SerializedName("dispConrTmplNo")
    val dispConrTmplNo: String?,
    @field:SerializedName("dispShopNo")
    val dispShopNo: String?,
    @field:SerializedName("dispTmplNo")
    val dispTmplNo: String?,
    @field:SerializedName("expTrn")
    val expTrn: String?,
    @field:SerializedName("lwstConrYn")
    val lwstConrYn: String?,
    @field:SerializedName("subrConrExstYn")
    val subrConrExstYn: String?,
    @field:SerializedName("titExpTpCd")
    val titExpTpCd: String?,
    @field:SerializedName("titImgInfo")
    val titImgInfo: TitImgInfo?
)
