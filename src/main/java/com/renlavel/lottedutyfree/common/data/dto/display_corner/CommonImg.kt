package com.renlavel.lottedutyfree.common.data.dto.display_corner

import p7.c_2

data class CommonImg(
    @c_2("imgSysFileNm")
    var imgSysFileNm: String = "",
    @c_2("imgPath")
    var imgPath: String = ""
) {
    /**
     * No separator is added, so an imgPath of "img/" and a file name of "a.jpg" give "img/a.jpg".
     * imgPath must carry the slash.
     */
    val imgUrl: String
        get() = "${imgPath}${imgSysFileNm}"
}
