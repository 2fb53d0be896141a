package com.renlavel.lottedutyfree.triptalk.data.sub;

import android.text.TextUtils;

import d.d.c.x.a_2;
import d.d.c.x.c_2;

import java.util.List;

/**
 * Request body for modifying a post. makeParam fills the one inner object, and calling it again
 * overwrites every field.
 */
public class EvtTripTalkBbModData {

    private class EvtTripTalkBbMod {

        /**
         * "KR" and "KO" hold only until makeParam runs, since it assigns its arguments
         * unconditionally, null included.
         */
        @a_2
        @c_2("cntryCd")
        private String cntryCd = "KR";

        @a_2
        @c_2("langCd")
        private String langCd = "KO";

        @a_2
        @c_2("cntryPosNo")
        String cntryPosNo;

        @a_2
        @c_2("cityPosNo")
        String cityPosNo;

        @a_2
        @c_2("bbcNo")
        String bbcNo;

        @a_2
        @c_2("mbrNo")
        private String mbrNo;

        @a_2
        @c_2("bbcCont")
        String bbcCont;

        @a_2
        @c_2("hashTagCont")
        String hashTagCont;

        @a_2
        @c_2("sharePrmsYn")
        String sharePrmsYn;

        @a_2
        @c_2("sndPlayPrmsYn")
        String sndPlayPrmsYn;

        @a_2
        @c_2("trtPlcNm")
        String trtPlcNm;

        @a_2
        @c_2("trtPlcNmDtl")
        String trtPlcNmDtl;

        @a_2
        @c_2("latitudeVal")
        String latitudeVal;

        @a_2
        @c_2("longitudeVal")
        String longitudeVal;

        @a_2
        @c_2("prdNoList")
        List<String> prdNoList;

        @a_2
        @c_2("apiVersion")
        String apiVersion;


    }

    /**
     * The field type is a private class, so code outside can reach this field but cannot name its
     * type.
     */
    public EvtTripTalkBbMod evtTripTalkBbInfo = new EvtTripTalkBbMod();

    public void makeParam(String bbcNo, String mbrNo, String bbcCont, String hashTagCont, boolean sharePrmsYn, boolean sndPlayPrmsYn, String langCd, String cntryCd,
                          String trtPlcNm, String trtPlcNmDtl, String latitudeVal, String longitudeVal, List<String> prdNoList, String cntryPosNo, String cityPosNo, String apiVersion) {
        evtTripTalkBbInfo.bbcNo = bbcNo;
        evtTripTalkBbInfo.mbrNo = mbrNo;
        evtTripTalkBbInfo.bbcCont = bbcCont;
        evtTripTalkBbInfo.hashTagCont = hashTagCont;
        // Booleans are turned into "Y" or "N" strings. No other value and no null is ever produced
        // here.
        evtTripTalkBbInfo.sharePrmsYn = sharePrmsYn ? "Y" : "N";
        evtTripTalkBbInfo.sndPlayPrmsYn = sndPlayPrmsYn ? "Y" : "N";
        evtTripTalkBbInfo.langCd = langCd;
        evtTripTalkBbInfo.cntryCd = cntryCd;
        evtTripTalkBbInfo.trtPlcNm = trtPlcNm;
        evtTripTalkBbInfo.trtPlcNmDtl = trtPlcNmDtl;
        evtTripTalkBbInfo.latitudeVal = latitudeVal;
        evtTripTalkBbInfo.longitudeVal = longitudeVal;
        // The list is stored by reference, not copied.
        evtTripTalkBbInfo.prdNoList = prdNoList;
        evtTripTalkBbInfo.cntryPosNo = cntryPosNo;
        evtTripTalkBbInfo.cityPosNo = cityPosNo;

        // apiVersion is sent only when both POS numbers are present
        if (TextUtils.isEmpty(cntryPosNo) || TextUtils.isEmpty(cityPosNo)) {
            // Clearing to null is needed because the object is reused. Without it, a second call
            // with no POS numbers would keep the apiVersion from an earlier call.
            evtTripTalkBbInfo.apiVersion = null;
        } else {
            evtTripTalkBbInfo.apiVersion = apiVersion;
        }
    }

}
