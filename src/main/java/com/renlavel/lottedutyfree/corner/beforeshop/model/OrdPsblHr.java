/*
 * Plain holder; BeforeShopDepartInfo reads psbDtime as "day H:M:S".
 */
package com.renlavel.lottedutyfree.corner.beforeshop.model;

public class OrdPsblHr {
    public String dprtPlcCd;
    public String dprtPlcNm;
    public String psbDtime;
}
