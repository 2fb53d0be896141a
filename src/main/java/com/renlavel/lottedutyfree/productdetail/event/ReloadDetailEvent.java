/*
 * Carries the prdOptNo to reload; @NonNull flags null arguments for lint, while the field itself
 * stays writable.
 */
package com.renlavel.lottedutyfree.productdetail.event;

import androidx.annotation.NonNull;

public class ReloadDetailEvent {

    public String prdOptNo;

    public ReloadDetailEvent(@NonNull String prdOptNo) {
        this.prdOptNo = prdOptNo;
    }
}
