/*
 * Maps one display-corner video entry from JSON through Gson and builds the URLs a player needs
 * from its string fields. Every field defaults to an empty string. A click is passed to
 * UrlEvent.openLink with the stored screen open type and link.
 */
package com.renlavel.lottedutyfree.common.data.dto.display_corner

import app.link.UrlEvent
import com.google.gson.annotations.SerializedName
import java.net.URLEncoder

data class DispConrContVideoInfoItem(
    @SerializedName("contsSysFileNm")
    val contsSysFileNm: String = "",
    @SerializedName("contsFilePathNm")
    val contsFilePathNm: String = "",
    @SerializedName("videoThumbnailImgFullPath")
    val videoThumbnailImgFullPath: String = "",
    @SerializedName("videoChocCd")
    val videoChocCd: String = "",
    @SerializedName("videoUrl")
    val videoUrl: String = "",
    @SerializedName("contsTgtNo")
    val contsTgtNo: String = "",
    @SerializedName("contsLnkUrl")
    val contsLnkUrl: String = "",
    @SerializedName("scrnOpenTpCd")
    val scrnOpenTpCd: String = "",
    @SerializedName("contsAsstNm")
    val contsAssNm: String = ""
    ) {
    /**
     * Plain concatenation with no separator added between the two parts, e.g. "/v/" + "a.mp4"
     * gives "/v/a.mp4".
     */
    val videoFullUrl get() = contsFilePathNm + contsSysFileNm

    /**
     * Empty if any of the three inputs is empty; only videoUrl is UTF-8 URL-encoded, the other two
     * go in unchanged.
     */
    val youKuVideoUrl
        get() = if (videoChocCd.isEmpty() || videoUrl.isEmpty() || contsTgtNo.isEmpty()) {
            ""
        } else {
            "/kr/shopmain/webViewVideoCont?videoChocCd=$videoChocCd&videoUrl=${URLEncoder.encode(videoUrl, "UTF-8")}&contsTgtNo=$contsTgtNo"
        }

    /**
     * Returns videoUrl raw, without the encoding youKuVideoUrl applies.
     */
    val youTubVideoUrl get() = videoUrl

    // Opens the linked content using the configured screen open type
    fun clickVideo() {
        UrlEvent.openLink(scrnOpenTpCd, contsLnkUrl)
    }
}
