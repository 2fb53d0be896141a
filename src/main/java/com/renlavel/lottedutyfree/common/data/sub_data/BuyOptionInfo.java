/*
 * Holds the product, price, currency and option data for one buy option, and reads the pcsDscntYn
 * flag from prdDtlProm. isSuccess tests that prdDtlProm, its prdDtlDscntInfo and pcsDscntYn are
 * all present, and isPcsDscnyYn compares that same pcsDscntYn with "Y".
 */
package com.renlavel.lottedutyfree.common.data.sub_data;

import android.text.TextUtils;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.OffShopUseGdncItem;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PcsUseGdnc;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDtlProm;

import java.math.BigDecimal;

public class BuyOptionInfo {

    public String erpSmclNo;
    public String prdNo;
    public String prdNm;
    public String option;
    public String option2;
    public String prdTpSctCd;
    public Integer minBuyQty;
    public Integer maxQty;
    public Prd prd;
    public BigDecimal prc;
    public BigDecimal prcAmt;

    public BigDecimal prcGlbl;
    public String srpCrcCd;
    public BigDecimal glblAmt;
    public String glblCrcCd;
    public String crcAmt;
    public PrdDtlProm prdDtlProm;

    public OffShopUseGdncItem prdInfoUseGdnc274;

    public PcsUseGdnc pcsUseGdnc;

    public String amtTpCd;
    public String prdOptNo;

    public String liquidityYn;
    
    /**
     * 낱개구매 활성화 여부
     *
     * @return 낱개구매 활성화 여부
     */
    public boolean isPcsDscnyYn() {
        // "y" and "Y" both give true; any other value, including an empty flag, gives false.
        return "Y".equalsIgnoreCase(prdDtlProm.prdDtlDscntInfo.pcsDscntYn);
    }
    
    
    /**
     * 낱개 정보 성공여부
     *
     * @return true : 낱개 정보 성공, false : 낱개 정보 실패
     */
    public boolean isSuccess() {
        // A pcsDscntYn of "" counts as missing, because TextUtils.isEmpty is true for both null
        // and empty strings.
        return prdDtlProm != null && prdDtlProm.prdDtlDscntInfo != null && !TextUtils.isEmpty(prdDtlProm.prdDtlDscntInfo.pcsDscntYn);
    }
    
    /**
     * 상품 정보를 반환한다.
     * @return 상품 정보, 없으면 null
     */
    public Prd setPcsPrd() {
        // Only reads prd and changes no state, so the null branch returns the same value prd
        // already holds.
        if (this.prd != null) {
            return this.prd;
        }
        return null;
    }

}
