/*
 * Builds one browsing-history entry, with Gson field names, and fills it through setters chosen by
 * what was viewed. Each setter writes a fixed category code into aprcSctCd, plus a title, a link
 * and, for some cases, brand and image fields. The EventDataItem and Prd overloads read these
 * values from their data objects and pass them to the String-based setters. Construction stamps
 * aprcDt, and no setter changes it. Setters that write only some fields leave the others as they
 * were, so reusing an instance can carry old brand or image values into the new entry.
 */
package com.renlavel.lottedutyfree.category.history.data

import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.EventDataItem
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor.
 */
data class RecentSetItem(
    @SerializedName("aprcSctCd")  //이력구분ID
    var aprcSctCd: String = "",
    @SerializedName("tit")  //타이틀명
    var tit: String = "",
    @SerializedName("mvUrl")  //링크 url
    var mvUrl: String = "",
    @SerializedName("imgFilePathNm")  //이미지 경로명
    var imgFilePathNm: String = "",
    @SerializedName("imgFileNm")  //이미지 파일명
    var imgFileNm: String = "",
    @SerializedName("brndNo")  //브랜드 코드
    var brndNo: String = "",
    @SerializedName("brndNm")  //이력브랜드명
    var brndNm: String = "",
    @SerializedName("aprcDt")  //이력일자
    var aprcDt: String = ""
) {
    /**
     * Runs after the properties are assigned, so any aprcDt given to the constructor is replaced
     * by the current date, formatted year.month.day in the default locale.
     */
    init {
        val date = Date(System.currentTimeMillis())
        val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        this.aprcDt = dateFormat.format(date)
    }

    /**
     * A brand event gets code 14 and keeps the brand name with an empty title. Any other event
     * gets 15 and keeps the title with an empty brand name. The image and brand-number fields are
     * always overwritten, with empty strings when omitted.
     */
    fun setEvent(
        brndNm: String,
        title: String,
        url: String,
        isBrand: Boolean,
        imgFilePathNm: String = "",
        imgFileNm: String = "",
        brndNo: String = ""
    ) {
        aprcSctCd = if (isBrand) "14" else "15"
        this.brndNm = if (isBrand) brndNm else ""
        this.tit = if (isBrand) "" else title
        mvUrl = url
        this.imgFilePathNm = imgFilePathNm
        this.imgFileNm = imgFileNm
        this.brndNo = brndNo
    }

    /**
     * The caller supplies the code here. The title is kept whether or not isBrand is set; only
     * brndNm is cleared for non-brand items.
     */
    private fun setEventBenefit(
        brndNm: String,
        tit: String,
        url: String,
        isBrand: Boolean,
        filePathNm: String = "",
        fileName: String = "",
        brndNo: String = "",
        aprcSctCd: String
    ) {
        this.aprcSctCd = aprcSctCd
        this.brndNm = if (isBrand) brndNm else ""
        this.tit = tit
        mvUrl = url
        this.imgFilePathNm = filePathNm
        this.imgFileNm = fileName
        this.brndNo = brndNo
    }

    /**
     * Splits brand name and title the same way as setEvent, but uses code 16 in both cases.
     */
    fun setEventBranch(
        brndNm: String,
        title: String,
        url: String,
        isBrand: Boolean,
        imgFilePathNm: String = "",
        imgFileNm: String = "",
        brndNo: String = ""
    ) {
        aprcSctCd = "16"
        this.brndNm = if (isBrand) brndNm else ""
        this.tit = if (isBrand) "" else title
        mvUrl = url
        this.imgFilePathNm = imgFilePathNm
        this.imgFileNm = imgFileNm
        this.brndNo = brndNo
    }

    /**
     * Uses the same brand/title split, with code 10 in both cases.
     */
    fun setPridaNia(
        brndNm: String,
        title: String,
        url: String,
        isBrand: Boolean,
        imgFilePathNm: String = "",
        imgFileNm: String = "",
        brndNo: String = ""
    ) {
        aprcSctCd = "10"
        this.brndNm = if (isBrand) brndNm else ""
        this.tit = if (isBrand) "" else title
        mvUrl = url
        this.imgFilePathNm = imgFilePathNm
        this.imgFileNm = imgFileNm
        this.brndNo = brndNo
    }

    /**
     * isBenefit picks code 08 and keeps brndNm, or code 12 with brndNm cleared. The title is kept
     * either way, and the image and brand-number fields are not touched.
     */
    fun setBenefits(
        brndNm: String,
        title: String,
        url: String,
        isBenefit: Boolean
    ) {
        aprcSctCd = if (isBenefit) "08" else "12"
        this.brndNm = if (isBenefit) brndNm else ""
        this.tit = title
        mvUrl = url
    }

    /**
     * Uses code 16 like setEventBranch, but keeps the title even for brand items and leaves the
     * image fields unchanged.
     */
    fun setEventBranch2(
        brndNm: String,
        title: String,
        url: String,
        isBrand: Boolean
    ) {
        aprcSctCd = "16"
        this.brndNm = if (isBrand) brndNm else ""
        this.tit = title
        mvUrl = url
    }

    /**
     * Writes code 09, title and link only; brndNm and the image fields keep their previous values.
     */
    fun setLdf(
        name: String,
        url: String

    ) {
        aprcSctCd = "09"
        this.tit = name
        mvUrl = url
    }

    fun setProductOrSale(prd: Prd, isSalePc: Boolean) {
        // Uses the first attached image only. An empty list leaves path and file name as empty
        // strings.
        val attachedImage = prd.prdImgList.getOrNull(0)
        val filePathNm = attachedImage?.prdImgFilePatnNm.orEmpty()
        val fileName = attachedImage?.prdImgNm.orEmpty()
        val name = prd.prdNm.orEmpty()
        val code = prd.prdNo.orEmpty()
        val checkAdult = prd.adltPrdYn.orEmpty()
        val brndNo = prd.brndNo.orEmpty()
        // Uses the global brand name, and falls back to brndNm only when the global name is null.
        val brndNm = prd.brndNmGlbl ?: prd.brndNm!!
        setProductOrSale(
            name,
            code,
            checkAdult,
            filePathNm,
            fileName,
            brndNo,
            brndNm,
            isSalePc
        )
    }

    fun setSearch(
        searchWord: String
    ) {
        // The raw word is appended as the query value, e.g. "bag" gives /search?comSearchWord=bag.
        aprcSctCd = "02"
        this.tit = searchWord
        mvUrl = "/search?comSearchWord=$searchWord"
    }

    fun setBenefits(
        data: EventDataItem,
        cnctUrl: String,
        isBrand: Boolean,
    ) {
        // isBrand is passed on as isBenefit, so a brand item gets code 08 and a non-brand item
        // gets 12.
        setBenefits(data.brndNm, data.evtDispNm, cnctUrl, isBrand )
    }

    fun setEvent(
        data: EventDataItem,
        cnctUrl: String,
        isBrand: Boolean,
    ) {
        // Non-brand events pass no image or brand number, so the defaults clear those fields.
        if (!isBrand) {
            setEvent(data.brndNm, data.evtDispNm, cnctUrl, isBrand )
        } else {
            val sysFileNm = data.imgSysFileNm
            val filePathNm = data.imgFilePathNm
            setEvent(data.brndNm, data.evtDispNm, cnctUrl, isBrand, filePathNm, sysFileNm, data.brndNo)
        }
    }

    fun setEventBenefit(
        data: EventDataItem,
        cnctUrl: String,
        isBrand: Boolean,
        eventType : String,
    ) {
        val sysFileNm = data.imgSysFileNm
        val filePathNm = data.imgFilePathNm
        // eventType becomes aprcSctCd unchanged. A non-brand item passes dispTit as the brand
        // name, which the private setter discards, and uses dispSubTit as the title with an empty
        // brndNo.
        if (isBrand) setEventBenefit(data.brndNm, data.dispTit, cnctUrl, isBrand, filePathNm, sysFileNm, data.brndNo, eventType)
        else setEventBenefit(data.dispTit, data.dispSubTit, cnctUrl, isBrand, filePathNm, sysFileNm, "", eventType)
    }

    fun setEventBranch(
        data: EventDataItem,
        cnctUrl: String,
        isBrand: Boolean,
    ) {
        if (!isBrand) {
            // Non-brand branch events clear the image fields through the defaults.
            setEventBranch(data.brndNm, data.evtDispNm, cnctUrl, isBrand )
        } else {
            val sysFileNm = data.imgSysFileNm
            val filePathNm = data.imgFilePathNm
            setEventBranch(data.brndNm, data.evtDispNm, cnctUrl, isBrand, filePathNm, sysFileNm, data.brndNo)
        }
    }

    fun setEventBranch2(
        data: EventDataItem,
        cnctUrl: String,
        isBrand: Boolean
    ) {
        setEventBranch2(data.brndNm, data.evtDispNm, cnctUrl, isBrand)
    }

    fun setPridaNia(
        data: EventDataItem,
        cnctUrl: String,
        isBrand: Boolean,
    ) {
        if (!isBrand) {
            setPridaNia(data.brndNm, data.evtDispNm, cnctUrl, isBrand )
        } else {
            val sysFileNm = data.imgSysFileNm
            val filePathNm = data.imgFilePathNm
            setPridaNia(data.brndNm, data.evtDispNm, cnctUrl, true, filePathNm, sysFileNm, data.brndNo)
        }
    }

    fun setLdf(
        data: EventDataItem,
        cnctUrl: String
    ) {
        setLdf(data.evtDispNm, cnctUrl)
    }

    /**
     * Example: prdNo 123 with adult flag N on a sale gives code 10 and
     * /product/productDetail?prdNo=123&adltPrdYn=N&rvEvt=Y. Without a sale, the code is 01 and the
     * rvEvt parameter is dropped.
     */
    private fun setProductOrSale(
        name: String,
        code: String,
        checkAdult: String,
        filePathNm: String,
        fileName: String,
        brndNo: String,
        brndNm: String,
        isSalePc: Boolean,
    ) {
        // Sale products share code "10" with setPridaNia.
        aprcSctCd = if (isSalePc) "10" else "01"
        tit = name
        mvUrl = if (isSalePc) {
            "/product/productDetail?prdNo=$code&adltPrdYn=$checkAdult&rvEvt=Y"
        } else {
            "/product/productDetail?prdNo=$code&adltPrdYn=$checkAdult"
        }
        imgFilePathNm = filePathNm
        imgFileNm = fileName
        this.brndNo = brndNo
        this.brndNm = brndNm
    }

    fun setBrand(
        name: String,
        url: String
    ) {
        // Like setLdf, only the code, title and link change.
        aprcSctCd = "05"
        tit = name
        mvUrl = url
    }

    fun setTheme(
        name: String,
        url: String
    ) {
        // Same as setBrand, with code 06.
        aprcSctCd = "06"
        tit = name
        mvUrl = url
    }
}
