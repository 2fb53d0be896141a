/*
 * Pairs a number String with a name String in public fields, both null until set.
 */
package com.renlavel.lottedutyfree.common.data;

public class DispShopInfo {
    public String dispShopNo;
    public String dispShopNm;
}
