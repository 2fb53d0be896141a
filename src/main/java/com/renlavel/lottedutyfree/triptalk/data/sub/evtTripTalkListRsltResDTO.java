/*
 * Gson-mapped wrapper around one EvtAwsTranscoderCmpltListData read from the JSON key
 * "evtTripTalkListRsltResDTO", the same name the field and class use. The setter is named after
 * the field's type, not the field.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

import com.renlavel.lottedutyfree.triptalk.data.EvtAwsTranscoderCmpltListData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class evtTripTalkListRsltResDTO {
    @Expose
    @SerializedName("evtTripTalkListRsltResDTO")
    private EvtAwsTranscoderCmpltListData evtTripTalkListRsltResDTO ;

    public EvtAwsTranscoderCmpltListData getEvtTripTalkListRsltResDTO() {
        return evtTripTalkListRsltResDTO;
    }

    public void setEvtAwsTranscoderCmpltListData(EvtAwsTranscoderCmpltListData evtTripTalkListRsltResDTO) {
        this.evtTripTalkListRsltResDTO = evtTripTalkListRsltResDTO;
    }
}
