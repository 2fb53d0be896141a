/*
 * Builds a parameter object for a trip-talk post: makeParam copies its arguments into the one
 * EvtTripTalkBbMod instance held in the public field evtTripTalkBbInfo, which Gson can then
 * serialize. Two booleans become "Y"/"N" strings, and apiVersion is kept only when both POS
 * numbers are non-empty. Calling makeParam again overwrites every field of that same instance.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EvtTripTalkBbModData {

    private class EvtTripTalkBbMod {

        @Expose
        @SerializedName("cntryCd")
        private String cntryCd = "KR";

        @Expose
        @SerializedName("langCd")
        private String langCd = "KO";

        @Expose
        @SerializedName("cntryPosNo")
        String cntryPosNo;

        @Expose
        @SerializedName("cityPosNo")
        String cityPosNo;

        @Expose
        @SerializedName("bbcNo")
        String bbcNo;

        @Expose
        @SerializedName("mbrNo")
        private String mbrNo;

        @Expose
        @SerializedName("bbcCont")
        String bbcCont;

        @Expose
        @SerializedName("hashTagCont")
        String hashTagCont;

        @Expose
        @SerializedName("sharePrmsYn")
        String sharePrmsYn;

        @Expose
        @SerializedName("sndPlayPrmsYn")
        String sndPlayPrmsYn;

        @Expose
        @SerializedName("trtPlcNm")
        String trtPlcNm;

        @Expose
        @SerializedName("trtPlcNmDtl")
        String trtPlcNmDtl;

        @Expose
        @SerializedName("latitudeVal")
        String latitudeVal;

        @Expose
        @SerializedName("longitudeVal")
        String longitudeVal;

        /**
         * Holds the caller's list reference as passed to makeParam, not a copy.
         */
        @Expose
        @SerializedName("prdNoList")
        List<String> prdNoList;

        @Expose
        @SerializedName("apiVersion")
        String apiVersion;


    }

    /**
     * Created once with the outer object; every makeParam call mutates this same instance.
     */
    public EvtTripTalkBbMod evtTripTalkBbInfo = new EvtTripTalkBbMod();

    public void makeParam(String bbcNo, String mbrNo, String bbcCont, String hashTagCont, boolean sharePrmsYn, boolean sndPlayPrmsYn, String langCd, String cntryCd,
                          String trtPlcNm, String trtPlcNmDtl, String latitudeVal, String longitudeVal, List<String> prdNoList, String cntryPosNo, String cityPosNo, String apiVersion) {
        evtTripTalkBbInfo.bbcNo = bbcNo;
        evtTripTalkBbInfo.mbrNo = mbrNo;
        evtTripTalkBbInfo.bbcCont = bbcCont;
        evtTripTalkBbInfo.hashTagCont = hashTagCont;
        // true becomes "Y" and false becomes "N"; no third value is possible here.
        evtTripTalkBbInfo.sharePrmsYn = sharePrmsYn ? "Y" : "N";
        evtTripTalkBbInfo.sndPlayPrmsYn = sndPlayPrmsYn ? "Y" : "N";
        evtTripTalkBbInfo.langCd = langCd;
        evtTripTalkBbInfo.cntryCd = cntryCd;
        evtTripTalkBbInfo.trtPlcNm = trtPlcNm;
        evtTripTalkBbInfo.trtPlcNmDtl = trtPlcNmDtl;
        evtTripTalkBbInfo.latitudeVal = latitudeVal;
        evtTripTalkBbInfo.longitudeVal = longitudeVal;
        evtTripTalkBbInfo.prdNoList = prdNoList;
        evtTripTalkBbInfo.cntryPosNo = cntryPosNo;
        evtTripTalkBbInfo.cityPosNo = cityPosNo;

        // apiVersion is sent only when both POS numbers are present
        if (TextUtils.isEmpty(cntryPosNo) || TextUtils.isEmpty(cityPosNo)) {
            // TextUtils.isEmpty treats null and "" alike, so cntryPosNo "12" with cityPosNo ""
            // clears apiVersion; a Gson without serializeNulls then omits the key entirely.
            evtTripTalkBbInfo.apiVersion = null;
        } else {
            evtTripTalkBbInfo.apiVersion = apiVersion;
        }
    }

}
