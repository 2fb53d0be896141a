/*
 * Deprecated holder of one PrdTab, set only in the constructor and readable only through
 * getPrdTab.
 */
package com.renlavel.lottedutyfree.productdetail.event;

import com.renlavel.lottedutyfree.productdetail.modules.PrdTab;

@Deprecated
public class PrdTabChange {

    private PrdTab prdTab;

    public PrdTabChange(PrdTab prdTab) {
        this.prdTab = prdTab;
    }

    public PrdTab getPrdTab() {
        return prdTab;
    }
}
