/*
 * Holds a registration count and its Y/N flag, both nullable.
 */
package com.renlavel.lottedutyfree.common.data.sub_data;

public class PrdRwhsgNtcRegYnInfo {

    public Integer rwhsgNtcRegCnt;
    public String  rwhsgNtcRegYn;


}
