/*
 * Empty marker: it has no fields and no behaviour beyond its class.
 */
package com.renlavel.lottedutyfree.productdetail.event;

public class ShowBottomBar {
    public ShowBottomBar() {
    }
}
