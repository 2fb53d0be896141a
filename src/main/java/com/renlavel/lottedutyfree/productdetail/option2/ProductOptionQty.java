/*
 * Pairs a prdOptNo with a qty, both held as public strings.
 */
package com.renlavel.lottedutyfree.productdetail.option2;

public class ProductOptionQty{
    public String prdOptNo;
    public String qty;
}
