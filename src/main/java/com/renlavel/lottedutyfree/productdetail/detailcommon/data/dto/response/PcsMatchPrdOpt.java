/*
 * Mutable holder for a product name and option number, set and read through accessors; nothing is
 * checked or defaulted, so unset values read as null.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

public class PcsMatchPrdOpt {

    protected String prdNm;
    private String prdOptNo;

    public String getPrdNm() {
        return prdNm;
    }

    public String getPrdOptNo() {
        return prdOptNo;
    }

    public void setPrdNm(String prdNm) {
        this.prdNm = prdNm;
    }

    public void setPrdOptNo(String prdOptNo) {
        this.prdOptNo = prdOptNo;
    }
}
