package com.renlavel.lottedutyfree.triptalk.data.dto.main

/**
 * @desc : 브랜드 이미지
 */
data class BrndImgList(
var imgFileNm : String,
var imgSysFileNm : String,
var imgPath : String
)
