/*
 * Holds an image's path and stored file name, read from JSON by Gson, and joins them into one URL.
 */
package com.renlavel.lottedutyfree.reorganization.common.data

import com.google.gson.annotations.SerializedName

data class CommonImg(@SerializedName("imgSysFileNm") var imgSysFileNm : String = "",
                     @SerializedName("imgPath") var imgPath : String = ""){
    /**
     * Joins the two strings with no separator, so imgPath must already end with its own slash.
     */
    fun getImgUrl() : String = imgPath + imgSysFileNm

}
