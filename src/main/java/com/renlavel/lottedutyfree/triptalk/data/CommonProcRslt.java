/*
 * Wraps one ProcRslt read from the JSON key processResultResDTO, not procRslt as in
 * EvtAwsTranscoderCmpltListData; a missing key leaves getProcRslt returning null.
 */
package com.renlavel.lottedutyfree.triptalk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;

public class CommonProcRslt {


    @SerializedName("processResultResDTO")
    @Expose
    private ProcRslt procRslt;

    public ProcRslt getProcRslt() {
        return procRslt;
    }

    public void setProcRslt(ProcRslt procRslt) {
        this.procRslt = procRslt;
    }

}
