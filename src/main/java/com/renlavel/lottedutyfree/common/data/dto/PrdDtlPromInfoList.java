package com.renlavel.lottedutyfree.common.data.dto;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDscntItem;

import java.math.BigDecimal;
import java.util.List;

import p7.a_2;
import p7.c_2;

public class PrdDtlPromInfoList {

    @a_2
    @c_2("prdOptNo")
    public String prdOptNo;
    @a_2
    @c_2("prdNo")
    public String prdNo;
    /**
     * A primitive int, so it defaults to 0 and is never null.
     */
    @a_2
    @c_2("prdQty")
    public int prdQty;

    @a_2
    @c_2("srpCrcCd")
    public String srpCrcCd;
    /**
     * The amounts are BigDecimal to keep currency values exact. Compare them with compareTo rather
     * than equals, since equals also weighs scale: 1.0 differs from 1.00.
     */
    @a_2
    @c_2("crcAmt")
    public BigDecimal crcAmt;
    @a_2
    @c_2("glblSrpAmt")
    public BigDecimal glblSrpAmt;
    @a_2
    @c_2("amtTpCd")
    public String amtTpCd;

    @a_2
    @c_2("pcsDscntYn")
    public String pcsDscntYn;

    @a_2
    @c_2("pcsDscntAplyYn")
    public String pcsDscntAplyYn;

    @a_2
    public String pcsDscntMsg;
    @a_2
    @c_2("srpDscntAmt")
    public BigDecimal srpDscntAmt;
    @a_2
    @c_2("srpSvmnUseAmt")
    public BigDecimal srpSvmnUseAmt;
    @a_2
    @c_2("glblCrCCd")
    public String glblCrCCd;
    @a_2
    @c_2("glblDscntAmt")
    public BigDecimal glblDscntAmt;
    @a_2
    @c_2("glblSvmnUseAmt")
    public BigDecimal glblSvmnUseAmt;
    @a_2
    @c_2("prdDscntItemList")
    public List<PrdDscntItem> prdDscntItemList;
}
