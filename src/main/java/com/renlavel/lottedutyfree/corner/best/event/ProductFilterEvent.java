/*
 * Event carrying three code selections, stdCd, genCd and ageCd, stored exactly as passed; the
 * constructor checks none of them, so any may be null.
 */
package com.renlavel.lottedutyfree.corner.best.event;

import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;

public class ProductFilterEvent {

    public CmCodeInfo stdCd;
    public CmCodeInfo genCd;
    public CmCodeInfo ageCd;

    public ProductFilterEvent(CmCodeInfo stdCd, CmCodeInfo genCd, CmCodeInfo ageCd) {
        this.stdCd = stdCd;
        this.genCd = genCd;
        this.ageCd = ageCd;
    }
}
