package com.renlavel.lottedutyfree.triptalk.data.dto.comment

import android.view.View
import q7.a_2
import q7.c_2

class EvtTripTalkBbCmntList {
    /**
     * Has no key annotation like the fields below. It holds an Android View visibility constant
     * and starts as VISIBLE.
     */
    var writeVisibility = View.VISIBLE

    /**
     * Every keyed field, counts and flags included, is a nullable String defaulting to null, so
     * readers handle absence and parse numbers themselves.
     */
    @a_2
    @c_2("cmntNo")
    var cmntNo: String? = null
    @a_2
    @c_2("cmntDpth")
    var cmntDpth: String? = null
    @a_2
    @c_2("cmntDispSeq")
    var cmntDispSeq: String? = null
    @a_2
    @c_2("cmntMbrMaskId")
    var cmntMbrMaskId: String? = null
    @a_2
    @c_2("cmntMbrNo")
    var cmntMbrNo: String? = null
    @a_2
    @c_2("cmntRegDtime")
    var cmntRegDtime: String? = null
    @a_2
    @c_2("cmntCont")
    var cmntCont: String? = null
    @a_2
    @c_2("cmntCnt")
    var cmntCnt: String? = null
    @a_2
    @c_2("bbMbrNo")
    var bbMbrNo: String? = null
    @a_2
    @c_2("bbMbrMaskId")
    var bbMbrMaskId: String? = null
    /**
     * The only non-String field and the only snake_case key. It starts at 0 rather than null.
     */
    @a_2
    @c_2("select_pos")
    var selectPos = 0
    @a_2
    @c_2("prtsCmntMbrNo")
    var prtsCmntMbrNo: String? = null
    @a_2
    @c_2("prtsCmntNo")
    var prtsCmntNo: String? = null
    @a_2
    @c_2("prtsCmntMbrMaskId")
    var prtsCmntMbrMaskId: String? = null
    @a_2
    @c_2("dispYn")
    var dispYn: String? = null
    @a_2
    @c_2("childCnt")
    var childCnt: String? = null
    @a_2
    @c_2("bbcNo")
    var bbcNo: String? = null
    @a_2
    @c_2("hashTagCont")
    var hashTagCont: String? = null
    @a_2
    @c_2("cmntMastInflnrNm")
    var cmntMastInflnrNm: String? = null
    @a_2
    @c_2("prflImgFilePathNm")
    var prflImgFilePathNm: String? = null
    @a_2
    @c_2("prflImgSysFileNm")
    var prflImgSysFileNm: String? = null
    @a_2
    @c_2("bbcCont")
    var bbcCont: String? = null
    @a_2
    @c_2("bbRegDtime")
    var bbRegDtime: String? = null

    @a_2
    @c_2("dclrYn")
    var dclrYn: String? = null

    @a_2
    @c_2("prtsBrndYn")
    var prtsBrndYn: String? = null
    @a_2
    @c_2("prtsMastInflnrNm")
    var prtsMastInflnrNm: String? = null
    @a_2
    @c_2("cmntBrndYn")
    var cmntBrndYn: String? = null


}
