/*
 * Collects product, promotion, price and option values for one buy choice. isSuccess checks
 * null-safely whether the promotion carries a pcsDscntYn value. isPcsDscnyYn reads that same value
 * but dereferences the chain directly, so call isSuccess first and use isPcsDscnyYn only when it
 * returns true.
 */
package com.renlavel.lottedutyfree.common.cart.popup.data;

import android.text.TextUtils;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.OffShopUseGdncItem;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PcsUseGdnc;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDtlDscntInfo;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDtlProm;

import java.math.BigDecimal;

public class BuyOptionInfo {

    public Prd prd;

    public PrdDtlProm prdDtlProm;

    public String srpCrcCd;
    /**
     * The amounts use BigDecimal, so compare them with compareTo; equals also compares scale, and
     * 1.0 and 1.00 are unequal.
     */
    public BigDecimal prc;
    public String amtTpCd;
    public String prdTpSctCd;
    public String prdNm;
    public String option;
    public String option2;
    public String prdNo;
    public String prdOptNo;
    public String erpSmclNo;
    public PcsUseGdnc pcsUseGdnc;

    public String liquidityYn; // 액체류_유무

    public OffShopUseGdncItem prdInfoUseGdnc274;

    public BigDecimal prcGlbl;
    public String glblCrcCd;
    public BigDecimal glblAmt;



    /**
     * Unlike the BigDecimal amounts, crcAmt is held as text.
     */
    public String crcAmt;

    public Integer minBuyQty; // 최소구매수량
    public Integer maxQty; // 최대구매수량

    public BigDecimal prcAmt;

    /**
     * Reads prdDtlProm.prdDtlDscntInfo without null checks, so it is valid only after isSuccess is
     * true; it then returns true only for "Y" in any letter case.
     */
    public boolean isPcsDscnyYn() {
        return "Y".equalsIgnoreCase(prdDtlProm.prdDtlDscntInfo.pcsDscntYn);
    }

    /**
     * Walks the same chain as isPcsDscnyYn but null-safely: it returns false when prdDtlProm, its
     * prdDtlDscntInfo or pcsDscntYn is null or empty, and true for any non-empty value, including
     * "N".
     */
    public boolean isSuccess() {
        // The local copy reads the field once, so the null check and the later dereference see the
        // same object.
        PrdDtlProm prdDtlProm = this.prdDtlProm;
        if (prdDtlProm != null) {
            PrdDtlDscntInfo prdDtlDscntInfo = prdDtlProm.prdDtlDscntInfo;
            if (prdDtlDscntInfo != null && !TextUtils.isEmpty(prdDtlDscntInfo.pcsDscntYn)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns prd unchanged, or null when it is unset; it assigns nothing.
     */
    public Prd setPcsPrd() {
        if (prd != null) {
            return prd;
        }

        return null;
    }
}
