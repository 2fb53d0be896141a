/*
 * Wraps the registration info with a processing result and returns the flag as a non-null string.
 */
package com.renlavel.lottedutyfree.common.data.sub_data;

import com.renlavel.lottedutyfree.common.data.PrdRwhsgNtcRegYnInfo;

import android.text.TextUtils;

public class PrdRwhsgNtcRegYnInfoResponse {

    public PrdRwhsgNtcRegYnInfo reqPrdRwhsgNtcRegYnInfo;

    public ProcRslt procRslt;

    public String getRwhsgNtcRegYn() {
        // Expects reqPrdRwhsgNtcRegYnInfo to be set; a null or empty flag comes back as "".
        if (TextUtils.isEmpty(reqPrdRwhsgNtcRegYnInfo.rwhsgNtcRegYn)) {
            return "";
        }
        return reqPrdRwhsgNtcRegYnInfo.rwhsgNtcRegYn;
    }


}
