/*
 * Gson-mapped holder of six public strings, each filled from the JSON key named in its
 * @SerializedName and left null when that key is absent.
 */
package com.renlavel.lottedutyfree.productdetail.unused.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*
* 제품 상세 > 브랜드 로고 이미지 정보
* */
public class BrndLogoInfo {

    @Expose
    @SerializedName("brndImgTpCd")
    public String brndImgTpCd;

    @Expose
    @SerializedName("brndNo")
    public String brndNo;

    @Expose
    @SerializedName("imgAsstNm")
    public String imgAsstNm;

    @Expose
    @SerializedName("imgFileNm")
    public String imgFileNm;

    @Expose
    @SerializedName("imgFilePathNm")
    public String imgFilePathNm;

    @Expose
    @SerializedName("imgSysFileNm")
    public String imgSysFileNm;

}
