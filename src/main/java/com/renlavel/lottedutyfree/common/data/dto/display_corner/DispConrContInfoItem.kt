/*
 * Gson-mapped display corner content entry whose type code contsTpCd decides which of its typed
 * lists carries the data. The is...Type properties compare that code against the companion
 * constants ignoring case, and return false when it is null. The Have... properties add a check on
 * the list contents, and checkData and checkDataForSpecialReview test only list emptiness. The
 * brand and image accessors read element 0 only when the type matches.
 */
package com.renlavel.lottedutyfree.common.data.dto.display_corner

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class DispConrContInfoItem : Serializable{
    /**
     * Type codes matched against contsTpCd, plus video source codes that this class itself never
     * reads.
     */
    companion object{
        // 컨텐츠 타입 종류에 대해 정의
        const val TYPE_PRD = "01" // 상품
        const val TYPE_BRAND = "02" // 브랜드
        const val TYPE_TT = "03" // TT 타입
        const val TYPE_HTML = "04" // HTML 타입
        const val TYPE_TEXT = "05" // 텍스트 타입
        const val TYPE_DEV = "06" // 개발 타입
        const val TYPE_IMAGE = "07" // 이미지
        const val TYPE_PLANNING = "08" // 기획전
        const val TYPE_MAGAZINE = "09" // 매거진
        const val TYPE_VIDEO = "10" // 동영상

        const val VIDEO_FILE = "01"
        const val VIDEO_YOUTUBE = "02"
        const val VIDEO_YOUKU = "03"
        const val VIDEO_LOTTIE = "04"
    }

    /**
     * Null when the response omits it, which makes every type check false.
     */
    @JvmField
    @SerializedName("contsTpCd")
    var contsTpCd: String? = null

    // 컨텐츠 이미지
    @JvmField
    @SerializedName("dispConrContImgInfoList")
    var dispConrContImgInfoList: MutableList<DispConrContImgInfoItem> = mutableListOf()

    //컨텐츠 텍스트
    @JvmField
    @SerializedName("dispConrContTxtInfoList")
    var dispConrContTxtInfoList: List<DispConrContTxtInfoItem> = mutableListOf()

    //컨텐츠 브랜드
    @JvmField
    @SerializedName("dispConrContBrndInfoList")
    var dispConrContBrndInfoList: MutableList<DispConrContBrndInfoItem> = mutableListOf()

    //컨텐츠 상품
    @JvmField
    @SerializedName("dispConrContPrdInfoList")
    var dispConrContPrdInfoList: MutableList<DispConrContPrdInfoItem>? = mutableListOf()

    //컨텐츠 매거진
    @JvmField
    @SerializedName("dispConrContMgznInfoList")
    var dispConrContMgznInfoList: MutableList<DispConrContMgznInfoItem> = mutableListOf()

    //컨텐츠 비디오
    @JvmField
    @SerializedName("dispConrContVideoInfoList")
    var dispConrContVideoInfoList: MutableList<DispConrContVideoInfoItem>? = mutableListOf()

    /**
     * Counted by both checkData and checkDataForSpecialReview.
     */
    @JvmField
    @SerializedName("dispConrContPrdasInfoList")
    var dispConrContPrdasInfoList: MutableList<DispConrContPrdasInfoItem> = mutableListOf()

    //컨텐츠 개발
    @JvmField
    @SerializedName("dispConrContDevInfoList")
    var dispConrContDevInfoList: MutableList<DispConrContDevInfoItem> = mutableListOf()

    //컨텐츠 Html
    @JvmField
    @SerializedName("dispConrContHtmlInfoList")
    var dispConrContHtmlInfoList: MutableList<DispConrContHtmlInfoItem> = mutableListOf()

    //컨텐츠 이벤트
    @JvmField
    @SerializedName("dispConrContEvtInfoList")
    var dispConrContEvtInfoList: MutableList<DispConrContEvtInfoItem> = mutableListOf()


    val isBrandType: Boolean get() = contsTpCd?.equals(TYPE_BRAND, ignoreCase = true) ?: false
    val isTTType: Boolean get() = contsTpCd?.equals(TYPE_TT, ignoreCase = true) ?: false
    val isTextType: Boolean get() = contsTpCd?.equals(TYPE_TEXT, ignoreCase = true) ?: false
    val isPrdType: Boolean get() = contsTpCd?.equals(TYPE_PRD, ignoreCase = true) ?: false
    val isDevType: Boolean get() = contsTpCd?.equals(TYPE_DEV, ignoreCase = true) ?: false
    val isImageType: Boolean get() = contsTpCd?.equals(TYPE_IMAGE, ignoreCase = true) ?: false
    /**
     * True only for image type with at least one entry whose joined path and file name is
     * non-empty; with path null and file a.jpg the first entry gives a.jpg, so true.
     */
    val isImageTypeHaveUrl: Boolean get() = when {isImageType && dispConrContImgInfoList.size > 0 -> dispConrContImgInfoList[0].getImgUrl().length > 0 else -> false}

    val isMagazineType: Boolean get() = contsTpCd?.equals( TYPE_MAGAZINE , ignoreCase = true) ?: false
    val isMagazineTypeHaveUrl: Boolean get() = when {
        // Only the first magazine entry's imgUrl is checked.
        isMagazineType && dispConrContMgznInfoList.isNotEmpty() -> dispConrContMgznInfoList[0].imgUrl.length > 0
        else -> false
    }
    val isVideoType: Boolean get() = contsTpCd?.equals( TYPE_VIDEO , ignoreCase = true) ?: false

    /**
     * Tests the product type code, not the video code, together with a non-empty product list; a
     * null list yields false.
     */
    val isVideoTypeHavePrd: Boolean get() = when {isPrdType && dispConrContPrdInfoList?.isNotEmpty() == true -> true
        else -> false}
    /**
     * True for video type with a non-null, non-empty video list; the entries themselves are not
     * inspected.
     */
    val isVideoTypeHaveUrl: Boolean get() = when {isVideoType && dispConrContVideoInfoList?.isNotEmpty() == true -> true
        else -> false}

    /**
     * True if any list except the HTML and event lists is non-empty, whatever the type code; null
     * product or video lists count as empty.
     */
    fun checkData():Boolean{
        return (dispConrContImgInfoList.isNotEmpty() ||
            dispConrContTxtInfoList.isNotEmpty() ||
            dispConrContBrndInfoList.isNotEmpty() ||
            dispConrContPrdInfoList?.isNotEmpty() == true||
            dispConrContMgznInfoList.isNotEmpty() ||
            dispConrContVideoInfoList?.isNotEmpty() == true ||
            dispConrContPrdasInfoList.isNotEmpty() ||
            dispConrContDevInfoList.isNotEmpty())
    }

    /**
     * Only the Prdas and magazine lists count here.
     */
    fun checkDataForSpecialReview():Boolean{
        return (dispConrContPrdasInfoList.isNotEmpty() || dispConrContMgznInfoList.isNotEmpty())
    }

    /**
     * Joins imgPath and imgSysFileNmA of the first brand only for brand type, so the brand list
     * must hold an element then; other types give an empty string.
     */
    val brandImgUrl: String get() = if(isBrandType) dispConrContBrndInfoList[0].brndImg?.imgPath+dispConrContBrndInfoList[0].brndImg?.imgSysFileNmA else ""
    /**
     * Empty when the type is not brand or the first brand's global name is null.
     */
    val brandNmGlbl: String get() = if(isBrandType) dispConrContBrndInfoList[0].brndNmGlbl ?: "" else ""
    /**
     * Open type of the first image, the same code clickEvent uses to choose how a link opens; the
     * image list must be non-empty for image type.
     */
    val imgScrnOpenTpCd: String get() = if(isImageType) dispConrContImgInfoList[0].scrnOpenTpCd else ""
}
