/*
 * Holds one vote pick entry parsed by Gson: two image URLs and a nested result object.
 */
package com.renlavel.lottedutyfree.reorganization.common.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON keeps its default.
 */
data class MainDealVotePickLst(@SerializedName("dispImgUrl")
                               var dispImgUrl: String = "",
                               @SerializedName("pImgUrl")
                               var pImgUrl: String = "",
                               @SerializedName("resDTO")
                               var resDTO: ResDto = ResDto())
