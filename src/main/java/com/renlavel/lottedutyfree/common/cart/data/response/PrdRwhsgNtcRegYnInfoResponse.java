/*
 * Wraps the flag holder with a processing result and hands out the flag with null mapped to an
 * empty string.
 */
package com.renlavel.lottedutyfree.common.cart.data.response;

import android.text.TextUtils;

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;

public class PrdRwhsgNtcRegYnInfoResponse {
    public PrdRwhsgNtcRegYnInfo reqPrdRwhsgNtcRegYnInfo;
    public ProcRslt procRslt;

    /**
     * TextUtils.isEmpty treats null and "" alike, so callers get "" rather than null;
     * reqPrdRwhsgNtcRegYnInfo must already be set.
     */
    public String getRwhsgNtcRegYn() {
        return TextUtils.isEmpty(reqPrdRwhsgNtcRegYnInfo.rwhsgNtcRegYn) ? "" : reqPrdRwhsgNtcRegYnInfo.rwhsgNtcRegYn;
    }
}
