/*
 * Pairs a sub_data ProcRslt result with one PrdRwhsgNtcRegYnInfo payload.
 */
package com.renlavel.lottedutyfree.common.data;

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;

public class PrdRwhsgNtcRegYnInfoResponse {
    public ProcRslt procRslt;
    public PrdRwhsgNtcRegYnInfo reqPrdRwhsgNtcRegYnInfo;
}
