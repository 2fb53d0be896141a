package com.renlavel.lottedutyfree.common.data;

/**
 * Status in procRslt and the payload are separate fields; either stays null if never set.
 */
public class PrdRwhsgNtcRegYnInfoResponse {
    public ProcRslt procRslt;
    public PrdRwhsgNtcRegYnInfo reqPrdRwhsgNtcRegYnInfo;
}
