package com.renlavel.lottedutyfree.reorganization.ui.home.eventtab.model

import e.e.b.y.c

data class PrdMastImg(
    @c("prdImgFilePathNm")
    var prdImgFilePathNm: String = "",
    @c("prdOptNo")
    var prdOptNo: String = "",
    @c("prdImgNm")
    var prdImgNm: String = "",
    @c("adltPrdYn")
    var adltPrdYn: String = ""
)
