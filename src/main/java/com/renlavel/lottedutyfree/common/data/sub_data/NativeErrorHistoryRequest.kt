/*
 * Holds one native error report: device name, machine and OS type codes, OS and app versions,
 * calling page, URL and message. Each text setter stores an empty string for empty input and
 * otherwise a copy cut to that field's byte cap at a character boundary. makeRequest fills the
 * device and version fields from Build, so callPageNm, callUrl and mstkMsg must still be set
 * before log(), which reads every lateinit field and throws on any that is unset.
 */
package com.renlavel.lottedutyfree.common.data.sub_data

import android.os.Build
import android.text.TextUtils
import android.util.Log

class NativeErrorHistoryRequest {

    var mblMachTpCd: String? = MACH_TP_CD_PHONE
    var mblOsTpCd: String? = OS_TP_CD_ANDROID

    private lateinit var dvcNm: String
    private lateinit var mblOsVerNo: String
    private lateinit var mblAppVerNo: String
    private lateinit var callPageNm: String
    private lateinit var callUrl: String
    private lateinit var mstkMsg: String


    /**
     * Returns the smaller of the array size and the limit, so the cut never runs past the end of
     * the bytes.
     */
    private fun getLength(bs: ByteArray, nLenStirng: Int): Int {
       return if (bs.size <= nLenStirng) bs.size else {
           nLenStirng
       }
    }

    // Cuts the UTF-8 bytes of the string to at most nLimitLength bytes
    private fun makeLimitLengthString(str: String?, nLimitLength: Int): String? {
        var rtnStr: String? = null
        val byteArray = str?.toByteArray()
        if (byteArray != null) {
            var strByte = getLength(byteArray, nLimitLength)
            // Steps back while the byte at the cut is a UTF-8 continuation byte (10xxxxxx), so no
            // character is split; for "가나" (6 bytes) with limit 4, index 4 is a continuation byte
            // and index 3 starts 나, giving "가". When the limit covers the whole array the loop
            // does not run.
            while (strByte in 1 until byteArray.size && (byteArray[strByte].toInt() and 0xC0) == 0x80) {
                strByte--
            }
            rtnStr = String(byteArray, 0, strByte)
        }
        return rtnStr
    }

    fun log() {
        Log.d("NativeError", "dvcNm:$dvcNm")
        Log.d("NativeError", "mblMachTpCd:$mblMachTpCd")
        Log.d("NativeError", "mblOsTpCd:$mblOsTpCd")
        Log.d("NativeError", "mblOsVerNo:$mblOsVerNo")
        Log.d("NativeError", "mblAppVerNo:$mblAppVerNo")
        Log.d("NativeError", "callPageNm:$callPageNm")
        Log.d("NativeError", "callUrl:$callUrl")
        Log.d("NativeError", "mstkMsg:$mstkMsg")
    }

    companion object {
        const val MACH_TP_CD_PHONE = "01"
        const val MACH_TP_CD_TABLET = "02"
        const val OS_TP_CD_ANDROID = "01"

        fun makeRequest(): NativeErrorHistoryRequest {
            return NativeErrorHistoryRequest().apply {
                setDvcNm(Build.MANUFACTURER + " " + Build.MODEL)
                setMblAppVerNo("8.1.2")
                setMblOsVerNo(Build.VERSION.RELEASE)
            }
        }
    }

    /**
     * Byte caps differ per field: 50 here, then 300, 20, 100, 200 and 4000 in the setters below.
     */
    fun setDvcNm(deviceName: String) {
        if (TextUtils.isEmpty(deviceName)) {
            this.dvcNm = ""
        } else {
            this.dvcNm = makeLimitLengthString(deviceName, 50) ?: ""
        }
    }

    fun setMblOsVerNo(mblOsVerNo: String) {
        if (TextUtils.isEmpty(mblOsVerNo)) {
            this.mblOsVerNo = ""
        } else {
            this.mblOsVerNo = makeLimitLengthString(mblOsVerNo, 300) ?: ""
        }
    }

    fun setMblAppVerNo(appVersionNo: String) {
        if (TextUtils.isEmpty(appVersionNo)) {
            this.mblAppVerNo = ""
        } else {
            this.mblAppVerNo = makeLimitLengthString(appVersionNo, 20) ?: ""
        }
    }

    fun setCallPageNm(callPageNm: String) {
        if (TextUtils.isEmpty(callPageNm)) {
            this.callPageNm = ""
        } else {
            this.callPageNm = makeLimitLengthString(callPageNm, 100) ?: ""
        }
    }

    fun setCallUrl(callUrl: String) {
        if (TextUtils.isEmpty(callUrl)) {
            this.callUrl = ""
        } else {
            this.callUrl = makeLimitLengthString(callUrl, 200) ?: ""
        }
    }

    fun setMstkMsg(mstkMsg: String) {
        if (TextUtils.isEmpty(mstkMsg)) {
            this.mstkMsg = ""
        } else {
            this.mstkMsg = makeLimitLengthString(mstkMsg, 4000) ?: ""
        }
    }

    /**
     * Replaces the phone code that the field starts with.
     */
    fun setMblMachTpCd(isTablet: Boolean) {
        this.mblMachTpCd = if (isTablet) {
            MACH_TP_CD_TABLET
        } else {
            MACH_TP_CD_PHONE
        }
    }
}
