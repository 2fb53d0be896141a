/*
 * Holds a registration count and a flag string; both start null.
 */
package com.renlavel.lottedutyfree.common.data;

public class PrdRwhsgNtcRegYnInfo {
    public Integer rwhsgNtcRegCnt;
    public String rwhsgNtcRegYn;
}
