/*
 * Holds one comment record parsed by Gson, with each server key mapped onto a field through
 * @SerializedName. Nearly every value, counts and flags included, is kept as a nullable String, so
 * callers must null-check and parse before doing arithmetic or comparing. writeVisibility carries
 * a View visibility constant for the UI and has neither annotation.
 */
package com.renlavel.lottedutyfree.triptalk.data.dto.comment

import android.view.View
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EvtTripTalkBbCmntList {
    var writeVisibility = View.VISIBLE

    @Expose
    @SerializedName("cmntNo")
    var cmntNo: String? = null
    @Expose
    @SerializedName("cmntDpth")
    var cmntDpth: String? = null
    @Expose
    @SerializedName("cmntDispSeq")
    var cmntDispSeq: String? = null
    @Expose
    @SerializedName("cmntMbrMaskId")
    var cmntMbrMaskId: String? = null
    @Expose
    @SerializedName("cmntMbrNo")
    var cmntMbrNo: String? = null
    @Expose
    @SerializedName("cmntRegDtime")
    var cmntRegDtime: String? = null
    @Expose
    @SerializedName("cmntCont")
    var cmntCont: String? = null
    @Expose
    @SerializedName("cmntCnt")
    var cmntCnt: String? = null
    @Expose
    @SerializedName("bbMbrNo")
    var bbMbrNo: String? = null
    @Expose
    @SerializedName("bbMbrMaskId")
    var bbMbrMaskId: String? = null
    /**
     * This is the only numeric field, and its JSON key uses an underscore unlike the others. A
     * missing key leaves it at 0.
     */
    @Expose
    @SerializedName("select_pos")
    var selectPos = 0
    @Expose
    @SerializedName("prtsCmntMbrNo")
    var prtsCmntMbrNo: String? = null
    @Expose
    @SerializedName("prtsCmntNo")
    var prtsCmntNo: String? = null
    @Expose
    @SerializedName("prtsCmntMbrMaskId")
    var prtsCmntMbrMaskId: String? = null
    /**
     * Yn-suffixed values such as this one stay strings, so checks against them compare text rather
     * than booleans.
     */
    @Expose
    @SerializedName("dispYn")
    var dispYn: String? = null
    @Expose
    @SerializedName("childCnt")
    var childCnt: String? = null
    @Expose
    @SerializedName("bbcNo")
    var bbcNo: String? = null
    @Expose
    @SerializedName("hashTagCont")
    var hashTagCont: String? = null
    @Expose
    @SerializedName("cmntMastInflnrNm")
    var cmntMastInflnrNm: String? = null
    @Expose
    @SerializedName("prflImgFilePathNm")
    var prflImgFilePathNm: String? = null
    @Expose
    @SerializedName("prflImgSysFileNm")
    var prflImgSysFileNm: String? = null
    @Expose
    @SerializedName("bbcCont")
    var bbcCont: String? = null
    @Expose
    @SerializedName("bbRegDtime")
    var bbRegDtime: String? = null

    @Expose
    @SerializedName("dclrYn")
    var dclrYn: String? = null

    @Expose
    @SerializedName("prtsBrndYn")
    var prtsBrndYn: String? = null
    @Expose
    @SerializedName("prtsMastInflnrNm")
    var prtsMastInflnrNm: String? = null
    @Expose
    @SerializedName("cmntBrndYn")
    var cmntBrndYn: String? = null


}
