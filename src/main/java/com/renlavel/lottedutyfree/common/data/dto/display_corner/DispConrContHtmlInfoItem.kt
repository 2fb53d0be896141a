package com.renlavel.lottedutyfree.common.data.dto.display_corner

import json.JsonKey

/**
 * Missing JSON keys leave both fields as empty strings, never null.
 */
data class DispConrContHtmlInfoItem(
    @JsonKey("contsDesc") val contsDesc: String = "",
    @JsonKey("contsCont") val contsCont: String = ""
)
