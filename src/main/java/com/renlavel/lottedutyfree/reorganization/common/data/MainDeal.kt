/*
 * Gson-mapped holder for nested deal lists plus two image URL strings, each defaulting when its
 * key is absent.
 */
package com.renlavel.lottedutyfree.reorganization.common.data

import com.google.gson.annotations.SerializedName

data class MainDeal(@SerializedName("dealPrdList") var dealPrdList: MainDealData = MainDealData(),
                    @SerializedName("dispImgUrl") var dispImgUrl: String = "",
                    @SerializedName("pImgUrl") var pImgUrl: String = "")
