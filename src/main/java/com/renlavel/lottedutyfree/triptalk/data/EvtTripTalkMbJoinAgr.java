/*
 * Serializable holder for the single clseAgrYn string that EvtTripTalkList's response DTO reads
 * from JSON; it is null when the key is absent.
 */
package com.renlavel.lottedutyfree.triptalk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Trip Talk 서비스 약관동의 여부
 */
@SuppressWarnings("unused")
public class EvtTripTalkMbJoinAgr implements Serializable {
    @Expose
    @SerializedName("clseAgrYn")
    private String clseAgrYn;

    public String getClseAgrYn() {
        return clseAgrYn;
    }

    public void setClseAgrYn(String clseAgrYn) {
        this.clseAgrYn = clseAgrYn;
    }
}
