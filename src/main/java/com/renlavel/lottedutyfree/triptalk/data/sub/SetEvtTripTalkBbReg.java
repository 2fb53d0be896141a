/*
 * Builds a parameter object with file entries: the constructor creates the nested holder,
 * makeParam copies seventeen arguments into it, and the static EvtTripTalkAppxFileLis describes
 * each attached file. Booleans are turned into "Y" or "N" strings, and several arguments land in
 * fields with other names, such as hastTag in hashTagCont and trtPlcAddr in trtPlcNmDtl.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

import java.util.ArrayList;
import java.util.List;

public class SetEvtTripTalkBbReg {
    public EvtTripTalkBbInfo evtTripTalkBbInfo;

    public SetEvtTripTalkBbReg() {
        evtTripTalkBbInfo = new EvtTripTalkBbInfo();
    }

    public void makeParam(String mbrNo, String bbcCont, String hastTag, boolean bSharePms, List<EvtTripTalkAppxFileLis> appxList, String cntryCd,
                          String langCd, boolean bSoundPlay, String trtPlcName, String trtPlcAddr, String latitude, String longitude,
                          List<String> appxFileChksumList, List<String> prdNoList, String cntryPosNo, String cityPosNo, String apiVersion) {
        evtTripTalkBbInfo.mbrNo = mbrNo;
        evtTripTalkBbInfo.bbcCont = bbcCont;
        evtTripTalkBbInfo.hashTagCont = hastTag;
        // For example bSharePms true gives sharePrmsYn "Y", and bSoundPlay false replaces the "Y"
        // default of sndPlayPrmsYn with "N".
        evtTripTalkBbInfo.sharePrmsYn = bSharePms ? "Y" : "N";
        // The lists are stored by reference, not copied, so later changes to appxList,
        // appxFileChksumList or prdNoList show up here; a null appxList replaces the empty default
        // list with null.
        evtTripTalkBbInfo.evtTripTalkAppxFileList = appxList;
        evtTripTalkBbInfo.cntryCd = cntryCd;
        evtTripTalkBbInfo.langCd = langCd;
        evtTripTalkBbInfo.sndPlayPrmsYn = bSoundPlay ? "Y" : "N";
        evtTripTalkBbInfo.trtPlcNm = trtPlcName;
        evtTripTalkBbInfo.trtPlcNmDtl = trtPlcAddr;
        evtTripTalkBbInfo.latitudeVal = latitude;
        evtTripTalkBbInfo.longitudeVal = longitude;
        evtTripTalkBbInfo.appxFileChksumList = appxFileChksumList;
        evtTripTalkBbInfo.prdNoList = prdNoList;
        evtTripTalkBbInfo.cntryPosNo = cntryPosNo;
        evtTripTalkBbInfo.cityPosNo = cityPosNo;
        evtTripTalkBbInfo.apiVersion = apiVersion;
    }

    private class EvtTripTalkBbInfo {
        private String langCd = "KO";
        private String cntryCd = "KR";
        private String mbrNo;
        private String sharePrmsYn;
        private String bbcCont;
        private String hashTagCont;
        private String sndPlayPrmsYn = "Y";
        private String trtPlcNm;
        private String trtPlcNmDtl;
        private String latitudeVal;
        private String longitudeVal;
        private List<EvtTripTalkAppxFileLis> evtTripTalkAppxFileList = new ArrayList<>();
        private List<String> appxFileChksumList;
        private List<String> prdNoList;
        private String cntryPosNo;
        private String cityPosNo;
        private String apiVersion;

    }

    /**
     * Static, so entries can be created without an outer instance and collected into the list
     * passed to makeParam.
     */
    public static class EvtTripTalkAppxFileLis {
        String appxFilePathNm;
        String appxFileNm;
        String appxFileSysFileNm;
        String appxFileTpSct;
        String appxFileOrgResol;
        String appxFileChksum;

        public EvtTripTalkAppxFileLis(String appxFilePathNm, String appxFileNm, String appxFileTpSct, String appxFileOrgResol, String appxFileChksum) {
            this.appxFilePathNm = appxFilePathNm;
            this.appxFileNm = appxFileNm;
            // The system file name is set from the same argument as the file name, so the two
            // always match at construction.
            this.appxFileSysFileNm = appxFileNm;
            this.appxFileTpSct = appxFileTpSct;
            this.appxFileOrgResol = appxFileOrgResol;
            this.appxFileChksum = appxFileChksum;
        }
    }

}
