/*
 * Gson-mapped holder of nine public strings, each filled from the JSON key named in its
 * @SerializedName and left null when that key is absent.
 */
package com.renlavel.lottedutyfree.productdetail.unused.data;

import com.renlavel.lottedutyfree.productdetail.data.InstallmentSection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NintClaimDscntLangList {

    @Expose
    @SerializedName("attdCont")
    public String attdCont;

    @Expose
    @SerializedName("evtTgtDesc")
    public String evtTgtDesc;

    @Expose
    @SerializedName("exclTgtDesc")
    public String exclTgtDesc;

    @Expose
    @SerializedName("expNm")
    public String expNm;

    @Expose
    @SerializedName("expTxtCont")
    public String expTxtCont;

    @Expose
    @SerializedName("langCd")
    public String langCd;

    /**
     * InstallmentSection and InstallmentMonthList use the same key name, but no code here links
     * these records.
     */
    @Expose
    @SerializedName("nintClmDscntNo")
    public String nintClmDscntNo;

    @Expose
    @SerializedName("ordAplyYn")
    public String ordAplyYn;

    @Expose
    @SerializedName("prddtlAplyYn")
    public String prddtlAplyYn;

}
