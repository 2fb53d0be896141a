/*
 * Carries one CommonCode in a public field; the constructor stores it unchecked, null included.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.params;

import com.renlavel.lottedutyfree.brand.model.CommonCode;

public class SiteSelectedEvent {
    public CommonCode cmCode;
    public SiteSelectedEvent(CommonCode cmCode) {
        this.cmCode = cmCode;
    }
}
