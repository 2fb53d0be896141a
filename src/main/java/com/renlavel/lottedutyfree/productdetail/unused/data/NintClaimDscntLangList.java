package com.renlavel.lottedutyfree.productdetail.unused.data;

import p7.a_2;
import p7.c_2;

/**
 * Text for one language, keyed by langCd. nintClmDscntNo uses the same key name as in
 * InstallmentSection.
 */
public class NintClaimDscntLangList {

    @a_2
    @c_2("attdCont")
    public String attdCont;

    @a_2
    @c_2("evtTgtDesc")
    public String evtTgtDesc;

    @a_2
    @c_2("exclTgtDesc")
    public String exclTgtDesc;

    @a_2
    @c_2("expNm")
    public String expNm;

    @a_2
    @c_2("expTxtCont")
    public String expTxtCont;

    @a_2
    @c_2("langCd")
    public String langCd;

    @a_2
    @c_2("nintClmDscntNo")
    public String nintClmDscntNo;

    @a_2
    @c_2("ordAplyYn")
    public String ordAplyYn;

    @a_2
    @c_2("prddtlAplyYn")
    public String prddtlAplyYn;

}
