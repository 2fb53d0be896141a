/*
 * Gson-mapped image thumbnail holding its URL and a flag for whether it is the representative
 * image.
 */
package com.renlavel.lottedutyfree.search.before.data

import com.google.gson.annotations.SerializedName

data class Thumbnail (
    @field:SerializedName("isRepresentative")
    val isRepresentative  : Boolean = false,
    @field:SerializedName("thumbnailUrl")
    val thumbnailUrl  : String = ""

)
