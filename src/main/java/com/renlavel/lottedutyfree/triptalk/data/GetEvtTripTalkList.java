/*
 * Builds a post-list request. The evtTripTalkSrchCond method copies search, sort, paging and
 * locale values into a nested condition, and the page number and page size go to the condition's
 * pagingInfo. The condition also carries an empty appxFileMediaSize that nothing here changes.
 */
package com.renlavel.lottedutyfree.triptalk.data;

import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkSrchCond;

import com.renlavel.lottedutyfree.triptalk.data.sub.pagingInfo;

import androidx.annotation.NonNull;

import javax.annotation.Nonnull;

public class GetEvtTripTalkList {

    public EvtTripTalkSrchCond evtTripTalkSrchCond = new EvtTripTalkSrchCond();

    /**
     * Shares its name with the field it fills, and overwrites every condition field except
     * appxFileMediaSize. The androidx and javax non-null annotations only mark intent for tools
     * and add no runtime check, so a null argument is stored as is.
     */
    public void evtTripTalkSrchCond(@NonNull String mbrNo, @NonNull String schHashTagCont,@NonNull String schSort, @NonNull String curPageNo, @NonNull String cntPerPage, @NonNull String lastBbcNo,@Nonnull String baseDtime,@Nonnull String cntryCd, @Nonnull String langCd) {
        evtTripTalkSrchCond.mbrNo = mbrNo;
        evtTripTalkSrchCond.schHashTagCont = schHashTagCont;
        evtTripTalkSrchCond.schSort = schSort;
        evtTripTalkSrchCond.pagingInfo.setCurPageNo(curPageNo);
        evtTripTalkSrchCond.pagingInfo.setCntPerPage(cntPerPage);
        evtTripTalkSrchCond.lastBbcNo = lastBbcNo;
        evtTripTalkSrchCond.baseDtime = baseDtime;
        evtTripTalkSrchCond.cntryCd = cntryCd;
        evtTripTalkSrchCond.langCd = langCd;
    }

    public class EvtTripTalkSrchCond {
        private String mbrNo;
        private String schHashTagCont;
        private String schSort;
        private String lastBbcNo;
        private String langCd = "KO";
        private String cntryCd = "KR";
        private String baseDtime;
        private pagingInfo pagingInfo = new pagingInfo();
        private String appxFileMediaSize = "";
    }
}
