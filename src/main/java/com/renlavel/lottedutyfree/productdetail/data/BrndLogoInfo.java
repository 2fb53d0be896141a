/*
 * Gson model of one brand image record: brndNo plus image type code, file name, path, system file
 * name and imgAsstNm, each bound by @SerializedName to the JSON key of the same name.
 */
package com.renlavel.lottedutyfree.productdetail.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrndLogoInfo {

    @Expose
    @SerializedName("brndNo")
    public String brndNo;

    /** 이미지 구분 코드 */
    @Expose
    @SerializedName("brndImgTpCd")
    public String brndImgTpCd;

    /**
     * 이미지 파일명
     */
    @Expose
    @SerializedName("imgFileNm")
    public String imgFileNm;

    @Expose
    @SerializedName("imgFilePathNm")
    public String imgFilePathNm;

    @Expose
    @SerializedName("imgSysFileNm")
    public String imgSysFileNm;

    @Expose
    @SerializedName("imgAsstNm")
    public String imgAsstNm;
}
