/*
 * Holds an option number and a product name with plain accessors. Neither is validated or
 * defaulted, so an unset value reads as null.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

public class PcsMatchPrdOpt {
    private String prdOptNo;
    protected String prdNm;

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
