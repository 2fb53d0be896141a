package com.renlavel.lottedutyfree.home.display.model;

import d.c.b.x.Expose;
import d.c.b.x.SerializedName;

/**
 * Public fields are assigned directly. The key conrNo1 lands in conrNumber.
 */
public class AppCommon {

    @Expose
    @SerializedName("conrNo1")
    public String conrNumber;

    @Expose
    @SerializedName("shopNo")
    public String shopNo;
}
