/*
 * Carries a display corner's name, template name, template number and title image info, each
 * mapped from its JSON key by Gson.
 */
package com.renlavel.lottedutyfree.reorganization.common.data

import com.google.gson.annotations.SerializedName
import com.renlavel.lottedutyfree.common.data.display_corner.TitImgInfo

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor, and keys missing
 * from the JSON keep these defaults.
 */
data class DispConrInfoLst(@SerializedName("dispConrNm")
                           var dispConrNm : String ="" ,
                           @SerializedName("dispConrTmplNm")
                           var dispConrTmplNm : String = "",
                            @SerializedName("dispConrTmplNo")
                           var dispConrTmplNo : String = "",
                           @SerializedName("titImgInfo")
                        var titImgInfo : TitImgInfo = TitImgInfo())
