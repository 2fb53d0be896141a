/*
 * Public-field record of text for one nintClmDscntNo entry in the language given by langCd. It
 * holds several content strings and two Yn flags.
 */
package com.renlavel.lottedutyfree.productdetail.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NintClaimDscntLangList {
    @SerializedName("nintClmDscntNo")
    @Expose
    public String nintClmDscntNo;
    @SerializedName("langCd")
    @Expose
    public String langCd;
    @SerializedName("expTxtCont")
    @Expose
    public String expTxtCont;
    @SerializedName("attdCont")
    @Expose
    public String attdCont;
    @SerializedName("expNm")
    @Expose
    public String expNm;
    @SerializedName("evtTgtDesc")
    @Expose
    public String evtTgtDesc;
    @SerializedName("exclTgtDesc")
    @Expose
    public String exclTgtDesc;
    /**
     * prddtlAplyYn and ordAplyYn are Strings, not booleans, so callers compare their text. A
     * missing key leaves the field null.
     */
    @SerializedName("prddtlAplyYn")
    @Expose
    public String prddtlAplyYn;
    @SerializedName("ordAplyYn")
    @Expose
    public String ordAplyYn;
}
