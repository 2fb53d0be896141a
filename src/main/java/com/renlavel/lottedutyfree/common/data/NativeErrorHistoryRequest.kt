/*
 * Holds one native error report whose text fields each have a byte budget. Every string setter
 * stores "" for empty input and otherwise keeps at most a fixed number of UTF-8 bytes, stepping
 * back so that no multi-byte character is split. makeRequest fills in the device name, app version
 * and OS release, while callPageNm, callUrl and mstkMsg stay unset until their setters run. log
 * reads every lateinit field, so all six setters must be called first or it throws
 * UninitializedPropertyAccessException.
 */
package com.renlavel.lottedutyfree.common.data

import android.os.Build
import android.text.TextUtils
import com.renlavel.lottedutyfree.common.util.Logger

class NativeErrorHistoryRequest {
    /**
     * Stays "01" unless setMblMachTpCd(true) changes it to "02".
     */
    var mblMachTpCd: String? = "01"
    var mblOsTpCd: String? = "01"
    private lateinit var mblOsVerNo: String

    private lateinit var mblAppVerNo: String
    private lateinit var dvcNm: String

    private lateinit var callPageNm: String

    private lateinit var callUrl: String

    private lateinit var mstkMsg: String

    fun setMblOsVerNo(mblOsVerNo: String) {
        this.mblOsVerNo = if (TextUtils.isEmpty(mblOsVerNo)) {
            ""
        } else {
            makeLimitLengthString(mblOsVerNo, 300)
        }
    }

    fun setMblAppVerNo(appVersionNo: String) {
        mblAppVerNo = if (TextUtils.isEmpty(appVersionNo)) {
            ""
        } else {
            makeLimitLengthString(appVersionNo, 20)
        }
    }

    fun setDvcNm(deviceName: String) {
        dvcNm = if (TextUtils.isEmpty(deviceName)) {
            ""
        } else {
            makeLimitLengthString(deviceName, 50)
        }
    }

    fun setCallPageNm(callPageNm: String) {
        this.callPageNm = if (TextUtils.isEmpty(callPageNm)) {
            ""
        } else {
            makeLimitLengthString(callPageNm, 100)
        }
    }

    fun setCallUrl(callUrl: String) {
        this.callUrl = if (TextUtils.isEmpty(callUrl)) {
            ""
        } else {
            makeLimitLengthString(callUrl, 200)
        }
    }

    fun setMstkMsg(mstkMsg: String) {
        this.mstkMsg = if (TextUtils.isEmpty(mstkMsg)) {
            ""
        } else {
            makeLimitLengthString(mstkMsg, 4000)
        }
    }

    /**
     * Returns the smaller of the array size and the requested limit, so short values are kept
     * whole.
     */
    private fun getLength(input: ByteArray, length: Int): Int {
        var byteSize = length
        if (input.size <= byteSize) {
            byteSize = input.size
        }

        return byteSize
    }

    // Cuts the UTF-8 encoding of the value to at most byteSize bytes
    private fun makeLimitLengthString(value: String, byteSize: Int): String {
        // Kotlin's toByteArray encodes as UTF-8, so the limits count bytes, not characters.
        val target: ByteArray = value.toByteArray()
        var byteLength: Int = getLength(target, byteSize)
        // Moves the cut back over continuation bytes (10xxxxxx); "가나" is 6 bytes, so with a limit
        // of 4, target[4] is a continuation byte, the cut moves to 3 and only "가" remains.
        while (byteLength in 1 until target.size && (target[byteLength].toInt() and 0xC0) == 0x80) {
            byteLength--
        }
        return String(target, 0, byteLength)
    }

    companion object {
        fun makeRequest(): NativeErrorHistoryRequest {
            return NativeErrorHistoryRequest().apply {
                // setDvcNm cuts the joined name to 50 bytes.
                setDvcNm("${Build.MANUFACTURER} ${Build.MODEL}")
                setMblAppVerNo("8.3.82")
                setMblOsVerNo(Build.VERSION.RELEASE)
            }
        }
    }

    fun log() {
        Logger.log("NativeError", "dvcNm:${dvcNm}")
        Logger.log("NativeError", "mblMachTpCd:$mblMachTpCd")
        Logger.log("NativeError", "mblOsTpCd:${mblOsTpCd}")
        Logger.log("NativeError", "mblOsVerNo:${mblOsVerNo}")
        Logger.log("NativeError", "mblAppVerNo:${mblAppVerNo}")
        Logger.log("NativeError", "callPageNm:${callPageNm}")
        Logger.log("NativeError", "callUrl:${callUrl}")
        Logger.log("NativeError", "mstkMsg:${mstkMsg}")
    }

    fun setMblMachTpCd(isMobile: Boolean) {
        mblMachTpCd = if (isMobile) "02"
        else "01"
    }
}
