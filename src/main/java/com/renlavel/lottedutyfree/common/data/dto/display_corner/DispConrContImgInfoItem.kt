/*
 * Holds one serializable image entry of a display corner and routes taps on it. clickEvent turns
 * the link into an absolute URL. It then posts the URL to the LNB event bus when the home info
 * resolves a tab position for it, opens it through UrlEvent for open type "02", or else starts
 * SubWebActivity with it. getImgUrl joins the path and file name, optionally after a base URL.
 */
package com.renlavel.lottedutyfree.common.data.dto.display_corner

import android.content.Context
import android.content.Intent
import app.config.LnbEventBus
import app.data.DataManager
import app.link.UrlEvent
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.subweb.SubWebActivity
import java.io.Serializable
import java.util.Locale

class DispConrContImgInfoItem : Serializable {

    @JvmField
    var contsLnkUrl: String = ""
    @JvmField
    var scrnOpenTpCd: String = ""
    @JvmField
    var contsImgFilePathNm: String? = null
    @JvmField
    var contsImgSysFileNm: String? = null
    var mgMbrExpYn: String = ""
    var contsAsstNm: String = ""
    var contsDesc: String = ""

    /**
     * Returns -1 to -1 while DataManager.homeInfo is null. Otherwise it uses the base-URL lookup
     * when url contains the language-less base URL, and the plain lookup otherwise; the !!
     * operators throw if the base URL or the lookup result is null.
     */
    private fun getLnbPosition(url: String): Pair<Int, Int> {
        val baseUrl = DefineUrl.getBaseUrlNoLang(null, false)
        return when (DataManager.homeInfo) {
            null -> {
                -1 to -1
            }
            else -> {
                if (url.contains(baseUrl!!)) {
                    DataManager.homeInfo!!.getBaseUrlLnbPosition(url)!!
                } else {
                    DataManager.homeInfo!!.getLnbPosition(url)!!
                }
            }
        }
    }

    fun getUrlWithCheck(url: String) =
        when {
            !url.lowercase(Locale.getDefault()).startsWith("http://") && !url.lowercase(
                Locale.getDefault()
            ).startsWith("https://")
            -> when {
                url.startsWith("//") -> "https:$url"
                else -> "https://$url"
            }
            else -> url
        }

    fun clickEvent(context: Context) {
        // Empty links and anchor links starting with # do nothing.
        if (contsLnkUrl.isNotEmpty() && !contsLnkUrl.startsWith("#")) {
            val url = getUrlWithCheck(contsLnkUrl)
            // Any first position other than -1 means the LNB can show this URL as a tab, so this
            // check takes precedence over scrnOpenTpCd.
            if (getLnbPosition(url).first != -1) {
                LnbEventBus.getLnbUpdateEvents().onNext(url to true)
            } else if ("02" == scrnOpenTpCd) {
                UrlEvent.openLink(scrnOpenTpCd, url.trim())
            } else {
                val intent = Intent(context, SubWebActivity::class.java)
                intent.putExtra("linkUrl", url.trim())
                context.startActivity(intent)
            }
        }
    }

    fun getImgUrl(baseUrl: String): String {
        return baseUrl + getImgUrl()
    }

    /**
     * A null path or file name counts as empty, so a null path with file a.jpg gives a.jpg.
     */
    fun getImgUrl() = contsImgFilePathNm.orEmpty() + contsImgSysFileNm.orEmpty()
    fun clickImg() {
        Logger.log("clickImg", "contsLnkUrl : $contsLnkUrl")
        // Unlike clickEvent, passes contsLnkUrl as stored, with no scheme fix-up, trim or LNB
        // check.
        UrlEvent.openLink(scrnOpenTpCd, contsLnkUrl)
    }

    /**
     * Both the link and the open type must be non-empty.
     */
    fun isClickAble() = !contsLnkUrl.isNullOrEmpty() && !scrnOpenTpCd.isNullOrEmpty()
}
