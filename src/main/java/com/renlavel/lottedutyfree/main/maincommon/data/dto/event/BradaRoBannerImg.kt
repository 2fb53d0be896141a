package com.renlavel.lottedutyfree.main.maincommon.data.dto.event

import json.JsonKey

/**
 * Two parallel image sets, plain and logobType, each with a path, a system file name and a file
 * name.
 */
class BradaRoBannerImg (
    @JsonKey("imgFileNm")
    var imgFileNm: String = "",
    @JsonKey("imgSysFileNm")
    var imgSysFileNm: String = "",
    @JsonKey("imgPath")
    var imgPath: String = "",
    @JsonKey("logobTypeImgPathNm")
    var logobTypeImgPathNm: String = "",
    @JsonKey("logobTypeImgSysFileNm")
    var logobTypeImgSysFileNm: String = "",
    @JsonKey("logobTypeImgFileNm")
    var logobTypeImgFileNm: String = ""
)
