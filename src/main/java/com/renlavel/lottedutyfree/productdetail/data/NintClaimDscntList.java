/*
 * Public-field record for one nintClmDscntNo entry. It holds flags, currency, country and card
 * company codes with their names, title and order text, an event period, and two nested lists. The
 * event start and end times are kept as raw Strings and are never parsed here.
 */
package com.renlavel.lottedutyfree.productdetail.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NintClaimDscntList {

    @SerializedName("nintClmDscntNo")
    @Expose
    public String nintClmDscntNo;
    @SerializedName("useYn")
    @Expose
    public String useYn;
    @SerializedName("crcCd")
    @Expose
    public String crcCd;
    @SerializedName("cntryCd")
    @Expose
    public String cntryCd;
    @SerializedName("cntryCdNm")
    @Expose
    public String cntryCdNm;
    @SerializedName("tit")
    @Expose
    public String tit;
    @SerializedName("ordAplyText")
    @Expose
    public String ordAplyText;
    @SerializedName("evtStrtDtime")
    @Expose
    public String evtStrtDtime;
    @SerializedName("evtEndDtime")
    @Expose
    public String evtEndDtime;
    @SerializedName("cardcoCd")
    @Expose
    public String cardcoCd;
    @SerializedName("cardcoCdNm")
    @Expose
    public String cardcoCdNm;
    @SerializedName("nintClmSctCd")
    @Expose
    public String nintClmSctCd;
    @SerializedName("nintClmSctCdNm")
    @Expose
    public String nintClmSctCdNm;
    /**
     * Both nested lists start as null and stay null if their keys are absent. Each nested entry
     * repeats nintClmDscntNo, but nothing here checks that it matches the parent's value.
     */
    @SerializedName("nintClaimDscntLangList")
    @Expose
    public List<NintClaimDscntLangList> nintClaimDscntLangList = null;
    @SerializedName("installmentSection")
    @Expose
    public List<InstallmentSection> installmentSection = null;

}
