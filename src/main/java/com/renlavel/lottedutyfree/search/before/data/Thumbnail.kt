package com.renlavel.lottedutyfree.search.before.data

import p7.JsonKey

/**
 * Omitted fields default to false and an empty URL.
 */
data class Thumbnail (
    @field:JsonKey("isRepresentative")
    val isRepresentative  : Boolean = false,
    @field:JsonKey("thumbnailUrl")
    val thumbnailUrl  : String = ""

)
