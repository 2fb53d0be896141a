/*
 * Builds a post-registration request. makeParam fills a nested info object with the member number,
 * text, hash tags, locale codes, a list of attachment entries and two permission flags turned into
 * Y or N. Callers build each attachment with the public static nested constructor before passing
 * the list to makeParam.
 */
package com.renlavel.lottedutyfree.triptalk.data;

import java.util.ArrayList;
import java.util.List;

public class SetEvtTripTalkBbReg {

    public EvtTripTalkBbInfo evtTripTalkBbInfo = new EvtTripTalkBbInfo();

    public void makeParam(String mbrNo, String bbcCont, String hashTagCont, boolean sharePrmsYn, List<EvtTripTalkAppxFileLis> evtTripTalkAppxFileList, String cntryCd, String langCd, boolean sndPlayPrmsYn) {
        evtTripTalkBbInfo.mbrNo = mbrNo;
        evtTripTalkBbInfo.bbcCont = bbcCont;
        evtTripTalkBbInfo.hashTagCont = hashTagCont;
        evtTripTalkBbInfo.sharePrmsYn = sharePrmsYn ? "Y" : "N";
        // Stores the caller's list reference in place of the default empty list. A null argument
        // replaces that list with null.
        evtTripTalkBbInfo.evtTripTalkAppxFileList = evtTripTalkAppxFileList;
        evtTripTalkBbInfo.cntryCd = cntryCd;
        evtTripTalkBbInfo.langCd = langCd;
        evtTripTalkBbInfo.sndPlayPrmsYn = sndPlayPrmsYn ? "Y" : "N";
    }

    private class EvtTripTalkBbInfo {
        private String mbrNo;
        private String bbcCont;
        private String hashTagCont;
        private String sharePrmsYn;
        private String langCd = "KO";
        private String cntryCd = "KR";
        /**
         * Defaults to Y, but makeParam overwrites it from its boolean argument on every call.
         */
        private String sndPlayPrmsYn = "Y";
        private List<EvtTripTalkAppxFileLis> evtTripTalkAppxFileList = new ArrayList<EvtTripTalkAppxFileLis>();
    }

    public static class EvtTripTalkAppxFileLis {
        String appxFilePathNm;
        String appxFileNm;
        String appxFileSysFileNm;
        String appxFileTpSct;
        String appxFileOrgResol;


        public EvtTripTalkAppxFileLis(String appxFilePathNm, String appxFileNm, String appxFileTpSct, String appxFileOrgResol) {
            this.appxFilePathNm = appxFilePathNm;
            this.appxFileNm = appxFileNm;
            // The system file name is set to the same value as the file name, because the
            // constructor takes no separate argument for it.
            this.appxFileSysFileNm = appxFileNm;
            this.appxFileTpSct = appxFileTpSct;

            this.appxFileOrgResol = appxFileOrgResol;
        }
    }
}
