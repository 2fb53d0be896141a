/*
 * Describes one departure airport with its country and place-section code.
 */
package com.renlavel.lottedutyfree.common.data.beforeshop;

public class DepartPlace {
    public String dprtArptNm;
    public String cntryNm;
    public String dprtArptCd;
    public String cntryCd;
    public String dprtPlcSctCd;
}
