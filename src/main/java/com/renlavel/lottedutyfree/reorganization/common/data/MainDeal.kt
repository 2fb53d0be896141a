package com.renlavel.lottedutyfree.reorganization.common.data

import q7.c_2

/**
 * Every property has a default, so MainDeal() yields an empty deal with blank image strings.
 */
data class MainDeal(@c_2("dealPrdList") var dealPrdList: MainDealData = MainDealData(),
                    @c_2("dispImgUrl") var dispImgUrl: String = "",
                    @c_2("pImgUrl") var pImgUrl: String = "")
