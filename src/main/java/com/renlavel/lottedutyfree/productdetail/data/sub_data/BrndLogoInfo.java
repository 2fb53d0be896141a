/*
 * Holds the brand logo object nested in a product record: six string fields filled by Gson, with
 * no logic or defaults, so a key missing from the JSON leaves its field null.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("all")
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
