/*
 * Carries no data; its type alone is the request.
 */
package com.renlavel.lottedutyfree.productdetail.event;

public class ShowPreCalculator {
    public ShowPreCalculator() {
    }
}
