/*
 * Request fields for registering a departure place code, day and hour.
 */
package com.renlavel.lottedutyfree.common.data.beforeshop;

/**
 * 출발정보 등록
 *
 */

public class DepartInfoRequest {
    public String dprtPlcCd;
    public String dprtDd;
    public String dprtHr;
}
