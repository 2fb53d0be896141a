/*
 * Groups ten String values for an option-choice request, all set once by a single constructor and
 * then read as public fields.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.option.data.dto.request;

public class PrdChocOpt2Request {
    public String prdNo;
    public String rwhsgNtcYn;
    public String prdOptGrpCd;
    public String prdOptItemCd;
    public String addInptVal;
    public String generalPrdYn;
    public String returnUrl;
    public String onOff;
    public String selBrchNo;
    public String ospcStockGrpNo;

    /**
     * Arguments are stored by position, and since all ten are Strings, two passed in swapped order
     * still compile; none is checked or defaulted, so nulls are kept as given.
     */
    public PrdChocOpt2Request (String prdNo, String rwhsgNtcYn, String prdOptGrpCd, String prdOptItemCd, String addInptVal, String generalPrdYn, String returnUrl, String onOff, String selBrchNo, String ospcStockGrpNo) {
        this.prdNo = prdNo;
        this.rwhsgNtcYn = rwhsgNtcYn;
        this.prdOptGrpCd = prdOptGrpCd;
        this.prdOptItemCd = prdOptItemCd;
        this.addInptVal = addInptVal;
        this.generalPrdYn = generalPrdYn;
        this.returnUrl = returnUrl;
        this.onOff = onOff;
        this.selBrchNo = selBrchNo;
        this.ospcStockGrpNo = ospcStockGrpNo;
    }
}
