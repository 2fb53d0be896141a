/*
 * Holds eleven public String fields for a choice-option request. The constructor fills all of them
 * and does no checking.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

public class PrdChocOpt2Request {
    public String prdNo;
    public String rwhsgNtcYn;
    public String prdOptGrpCd;
    public String prdOptItemCd;
    public String addInptVal;
    public String generalPrdYn;
    public String returnUrl;
    public String dealTpCd;
    public String onOff;
    public String selBrchNo;
    public String ospcStockGrpNo;

    /**
     * Copies each argument unchanged, nulls included. All eleven parameters are Strings, so
     * swapped arguments still compile; callers must follow the declared order exactly.
     */
    public PrdChocOpt2Request(String prdNo, String rwhsgNtcYn, String prdOptGrpCd, String prdOptItemCd, String addInptVal, String generalPrdYn, String returnUrl, String dealTpCd, String onOff, String selBrchNo, String ospcStockGrpNo) {
        this.prdNo = prdNo;
        this.rwhsgNtcYn = rwhsgNtcYn;
        this.prdOptGrpCd = prdOptGrpCd;
        this.prdOptItemCd = prdOptItemCd;
        this.addInptVal = addInptVal;
        this.generalPrdYn = generalPrdYn;
        this.returnUrl = returnUrl;
        this.dealTpCd = dealTpCd;
        this.onOff = onOff;
        this.selBrchNo = selBrchNo;
        this.ospcStockGrpNo = ospcStockGrpNo;
    }
}
