/*
 * Models a response that pairs a ProcRslt, read under procRslt, with a list of
 * EvtAwsTranscoderCmpltList records.
 */
package com.renlavel.lottedutyfree.triptalk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;

import java.util.ArrayList;
import java.util.List;

public class EvtAwsTranscoderCmpltListData {


    @SerializedName("procRslt")
    @Expose
    private ProcRslt procRslt;
    /**
     * Starts as an empty ArrayList, which Gson keeps when the key is missing because the implicit
     * no-arg constructor runs; an explicit JSON null or a setter call with null replaces it, so
     * the getter can still return null.
     */
    @SerializedName("evtAwsTranscoderCmpltList")
    @Expose
    private List<EvtAwsTranscoderCmpltList> evtAwsTranscoderCmpltList = new ArrayList<>();

    public ProcRslt getProcRslt() {
        return procRslt;
    }

    public void setProcRslt(ProcRslt procRslt) {
        this.procRslt = procRslt;
    }

    public List<EvtAwsTranscoderCmpltList> getEvtAwsTranscoderCmpltList() {
        return evtAwsTranscoderCmpltList;
    }

    public void setEvtAwsTranscoderCmpltList(List<EvtAwsTranscoderCmpltList> evtAwsTranscoderCmpltList) {
        this.evtAwsTranscoderCmpltList = evtAwsTranscoderCmpltList;
    }
}
