/*
 * Plain event value holding a brand name in a public field.
 */
package com.renlavel.lottedutyfree.corner.best.event;

public class BestBrandHeaderGaEvent {

    public String brandName;

    public BestBrandHeaderGaEvent(String brandName) {
        this.brandName = brandName;
    }
}
