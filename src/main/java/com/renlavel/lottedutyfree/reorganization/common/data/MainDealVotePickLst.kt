package com.renlavel.lottedutyfree.reorganization.common.data

import q7.c_2

/**
 * Every field has a default, so this builds with no arguments, holding a new ResDto.
 */
data class MainDealVotePickLst(@c_2("dispImgUrl")
                               var dispImgUrl: String = "",
                               @c_2("pImgUrl")
                               var pImgUrl: String = "",
                               @c_2("resDTO")
                               var resDTO: ResDto = ResDto())
