/*
 * Plain holder for a departure day, hour and place code.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.model;

public class DepartInfoRequest {
    public String dprtDd;
    public String dprtHr;
    public String dprtPlcCd;
}
