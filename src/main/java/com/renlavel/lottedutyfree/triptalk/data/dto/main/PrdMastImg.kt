package com.renlavel.lottedutyfree.triptalk.data.dto.main

import java.io.Serializable

import q7.a_2
import q7.c_2

/**
 * All four fields are non-null and have no defaults. Serializable allows Java serialization of
 * instances.
 */
data class PrdMastImg(
    @a_2
    @c_2("prdImgFilePathNm")
    var prdImgFilePathNm: String,
    @a_2
    @c_2("prdOptNo")
    var prdOptNo: String,
    @a_2
    @c_2("prdImgNm")
    var prdImgNm: String,
    @a_2
    @c_2("adltPrdYn")
    var adltPrdYn: String
) : Serializable {

}
