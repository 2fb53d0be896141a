/*
 * Holds a boxed count and a flag string, both left null when the JSON omits them.
 */
package com.renlavel.lottedutyfree.common.cart.data.response;

@SuppressWarnings("unused")
public class PrdRwhsgNtcRegYnInfo {
    public Integer rwhsgNtcRegCnt;
    public String rwhsgNtcRegYn;
}
