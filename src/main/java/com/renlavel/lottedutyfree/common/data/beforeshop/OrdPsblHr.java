/*
 * Names a departure place with its order-possible time value psbDtime.
 */
package com.renlavel.lottedutyfree.common.data.beforeshop;

public class OrdPsblHr {
    public String dprtPlcNm;
    public String dprtPlcCd;
    public String psbDtime;
}
