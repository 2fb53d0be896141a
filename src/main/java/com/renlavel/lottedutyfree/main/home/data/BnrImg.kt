package com.renlavel.lottedutyfree.main.home.data

import com.google.gson.annotations.SerializedName

/*    우측 퀵버튼 PC화면 이미지 설정
   1. imgFileNm
        : 화면에 보여질 이미지 설명(main page view 시 hover 가 아닌 노출 되는 설명)

   2. linkUrl
        : 링크 url

   3. imgSysFileNm
        : 우측 퀵버튼 및 스크롤TOP 이미지(under 767px 에서 활용)

   4. logobTypeImgSysFileNm
        : 우측 퀵버튼(ul > li > button) 노출 이미지 (hover 시 imgFileNm 노출)
        : 767px 이하 , mweb 버전 scroll top 이미지

*/
data class BnrImg(
    @SerializedName("imgFileNm")
    var imgFileNm: String = "",

    @SerializedName("linkUrl")
    var linkUrl: String = "",

    @SerializedName("imgSysFileNm")
    var imgSysFileNm: String = "",

    @SerializedName("imgPath")
    var imgPath: String = "",

    @SerializedName("logobTypeImgPathNm")
    var logobTypeImgPathNm: String = "",

    @SerializedName("logobTypeImgSysFileNm")
    var logobTypeImgSysFileNm: String = ""
)
