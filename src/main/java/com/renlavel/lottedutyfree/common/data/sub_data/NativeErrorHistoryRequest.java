/*
 * Builds a device-error record: makeRequest fills the device name, app version and OS version,
 * then callers set page, URL and message. String setters store null or empty input as an empty
 * string and otherwise cut it to a byte limit through makeLimitLengthString; log writes each field
 * at debug level.
 */
package com.renlavel.lottedutyfree.common.data.sub_data;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

public class NativeErrorHistoryRequest {
    public String callPageNm;
    public String callUrl;
    public String dvcNm;
    public String mblAppVerNo;
    /**
     * Both codes start as "01"; only setMblMachTpCd changes one, to "02" for tablets.
     */
    public String mblMachTpCd = "01";
    public String mblOsTpCd = "01";
    public String mblOsVerNo;
    public String mstkMsg;

    /**
     * Returns the smaller of array length and limit, so the decode never reads past the array.
     */
    private int getLength(byte[] bytes, int limitLength) {
        if (bytes.length <= limitLength) return bytes.length;
        return limitLength;
    }

    /**
     * The limit counts bytes in the platform default charset, not characters. The kept bytes are
     * decoded back with the same charset, and a character cut part way is dropped.
     */
    private String makeLimitLengthString(String str, int maxLength) {
        byte[] src = str.getBytes();
        int cnt = getLength(src, maxLength);
        String result = new String(src, 0, cnt);
        // A cut through a multi-byte character decodes to a replacement character; e.g. "héllo" in
        // UTF-8 with limit 2 decodes to "h" plus that character, fails startsWith and shrinks to
        // "h". The empty string always passes, so the loop ends.
        while (!str.startsWith(result) || result.getBytes().length > cnt) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * The app version is a fixed literal; manufacturer and model are joined by a space before the
     * 50-byte cut.
     */
    public static NativeErrorHistoryRequest makeRequest() {
        NativeErrorHistoryRequest request = new NativeErrorHistoryRequest();
        request.setDvcNm(Build.MANUFACTURER + " " + Build.MODEL);
        request.setMblAppVerNo("7.4.2");
        request.setMblOsVerNo(android.os.Build.VERSION.RELEASE);
        return request;
    }

    public void log() {
        Log.d("NativeError", "dvcNm:" + dvcNm);
        Log.d("NativeError", "mblMachTpCd:" + mblMachTpCd);
        Log.d("NativeError", "mblOsTpCd:" + mblOsTpCd);
        Log.d("NativeError", "mblOsVerNo:" + mblOsVerNo);
        Log.d("NativeError", "mblAppVerNo:" + mblAppVerNo);
        Log.d("NativeError", "callPageNm:" + callPageNm);
        Log.d("NativeError", "callUrl:" + callUrl);
        Log.d("NativeError", "mstkMsg:" + mstkMsg);
    }

    /**
     * TextUtils.isEmpty counts null as empty, so no setter stores null; limits run 100, 200, 50,
     * 20, 300 and 4000 bytes.
     */
    public void setCallPageNm(String callPageNm) {
        if (TextUtils.isEmpty(callPageNm)) {
            this.callPageNm = "";
        } else {
            this.callPageNm = makeLimitLengthString(callPageNm, 100);
        }
    }

    public void setCallUrl(String callUrl) {
        if (TextUtils.isEmpty(callUrl)) {
            this.callUrl = "";
        } else {
            this.callUrl = makeLimitLengthString(callUrl, 200);
        }
    }

    public void setDvcNm(String dvcNm) {
        if (TextUtils.isEmpty(dvcNm)) {
            this.dvcNm = "";
        } else {
            this.dvcNm = makeLimitLengthString(dvcNm, 50);
        }
    }

    public void setMblAppVerNo(String mblAppVerNo) {
        if (TextUtils.isEmpty(mblAppVerNo)) {
            this.mblAppVerNo = "";
        } else {
            this.mblAppVerNo = makeLimitLengthString(mblAppVerNo, 20);
        }
    }

    public void setMblMachTpCd(boolean isTab) {
        if (isTab) {
            this.mblMachTpCd = "02";
        } else {
            this.mblMachTpCd = "01";
        }
    }

    public void setMblOsVerNo(String mblOsVerNo) {
        if (TextUtils.isEmpty(mblOsVerNo)) {
            this.mblOsVerNo = "";
        } else {
            this.mblOsVerNo = makeLimitLengthString(mblOsVerNo, 300);
        }
    }

    public void setMstkMsg(String mstkMsg) {
        if (TextUtils.isEmpty(mstkMsg)) {
            this.mstkMsg = "";
        } else {
            this.mstkMsg = makeLimitLengthString(mstkMsg, 4000);
        }
    }
}
