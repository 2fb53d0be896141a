/*
 * Wraps the single-record Trip Talk response. The outer object holds one DTO under
 * evtTripTalkInfoRsltResDTO, which pairs a ProcRslt with one EvtTripTalkBbList record. The outer
 * field has no setter, so only deserialization fills it.
 */
package com.renlavel.lottedutyfree.triptalk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;

/**
 * Trip Talk Bb 상세 정보
 */
@SuppressWarnings("unused")
public class EvtTripTalkInfoRsltResData {
    @Expose
    @SerializedName("evtTripTalkInfoRsltResDTO")
    private EvtTripTalkInfoRsltResDTO evtTripTalkInfoRsltResDTO;

    public EvtTripTalkInfoRsltResDTO getEvtTripTalkInfoRsltResDTO() {
        return evtTripTalkInfoRsltResDTO;
    }

    /**
     * A non-static inner class, so its constructor needs an enclosing EvtTripTalkInfoRsltResData
     * instance. The explicit null initialisers match the default for reference fields.
     */
    public class EvtTripTalkInfoRsltResDTO {
        @Expose
        @SerializedName("procRslt")
        private ProcRslt procRslt = null;
        @Expose
        @SerializedName("evtTripTalkBbInfo")
        private EvtTripTalkBbList evtTripTalkBbInfo = null;

        public EvtTripTalkBbList getEvtTripTalkBbInfo() {
            return evtTripTalkBbInfo;
        }

        public void setEvtTripTalkBbInfo(EvtTripTalkBbList evtTripTalkBbInfo) {
            this.evtTripTalkBbInfo = evtTripTalkBbInfo;
        }

        public ProcRslt getProcRslt() {
            return procRslt;
        }

        public void setProcRslt(ProcRslt procRslt) {
            this.procRslt = procRslt;
        }
    }
}
