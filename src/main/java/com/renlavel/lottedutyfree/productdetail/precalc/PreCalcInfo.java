/*
 * Holds a product option number and a quantity, both kept as strings.
 */
package com.renlavel.lottedutyfree.productdetail.precalc;

public class PreCalcInfo {
    public String prdOptNo;
    public String qty;
}
