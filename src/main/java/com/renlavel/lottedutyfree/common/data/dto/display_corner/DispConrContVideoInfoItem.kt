package com.renlavel.lottedutyfree.common.data.dto.display_corner

import app.link.UrlEvent
import serialization.JsonKey

data class DispConrContVideoInfoItem(
    @JsonKey("contsSysFileNm")
    val contsSysFileNm: String = "",
    @JsonKey("contsFilePathNm")
    val contsFilePathNm: String = "",
    @JsonKey("videoThumbnailImgFullPath")
    val videoThumbnailImgFullPath: String = "",
    @JsonKey("videoChocCd")
    val videoChocCd: String = "",
    @JsonKey("videoUrl")
    val videoUrl: String = "",
    @JsonKey("contsTgtNo")
    val contsTgtNo: String = "",
    @JsonKey("contsLnkUrl")
    val contsLnkUrl: String = "",
    @JsonKey("scrnOpenTpCd")
    val scrnOpenTpCd: String = "",
    @JsonKey("contsAsstNm")
    val contsAssNm: String = ""
    ) {
    /**
     * Plain concatenation with no separator, so the path must end in its own slash: "v/" + "a.mp4"
     * gives "v/a.mp4".
     */
    val videoFullUrl get() = contsFilePathNm + contsSysFileNm

    /**
     * Empty unless videoChocCd, videoUrl and contsTgtNo are all non-empty; otherwise a relative
     * path carrying the three as query parameters.
     */
    val youKuVideoUrl
        get() = if (videoChocCd.isEmpty() || videoUrl.isEmpty() || contsTgtNo.isEmpty()) {
            ""
        } else {
            "/kr/shopmain/webViewVideoCont?videoChocCd=$videoChocCd&videoUrl=$videoUrl&contsTgtNo=$contsTgtNo"
        }

    val youTubVideoUrl get() = videoUrl

    // Opens the linked content using the configured screen open type
    fun clickVideo() {
        UrlEvent.openLink(scrnOpenTpCd, contsLnkUrl)
    }
}
