/*
 * Carries one selection as three final strings fixed at construction; unlike the review option
 * events, it holds no PrdChocOptItem.
 */
package com.renlavel.lottedutyfree.productdetail.event;

public class PrdOption1ChangeEvent {
    public final String prdOptGrpCd;
    public final String prdOptItemCd;
    public final String addInptVal;

    /**
     * 選択された単一のoption data.
     */
    public PrdOption1ChangeEvent(String prdOptGrpCd, String prdOptItemCd, String addInptVal) {
        this.prdOptGrpCd = prdOptGrpCd;
        this.prdOptItemCd = prdOptItemCd;
        this.addInptVal = addInptVal;
    }
}
