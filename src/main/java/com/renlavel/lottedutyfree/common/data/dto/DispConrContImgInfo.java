/*
 * One image content item from JSON; imgUrl joins its stored path and file name onto the
 * display-image base URL from HomeInfoStore.
 */
package com.renlavel.lottedutyfree.common.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.config.HomeInfoStore;

public class DispConrContImgInfo {
    @Expose
    @SerializedName("contsAsstNm")
    public String contsAsstNm;

    @Expose
    @SerializedName("contsNm")
    public String contsNm;

    @Expose
    @SerializedName("contsDesc")
    public String contsDesc;

    @Expose
    @SerializedName("contsLnkUrl")
    public String contsLnkUrl;

    /**
     * The "" default survives when the JSON omits the key, because Gson runs the field initializer
     * through the implicit no-arg constructor, but an explicit JSON null overwrites it.
     */
    @Expose
    @SerializedName("scrnOpenTpCd")
    public String scrnOpenTpCd = "";

    @Expose
    @SerializedName("contsImgSysFileNm")
    public String contsImgSysFileNm;

    @Expose
    @SerializedName("contsImgFilePathNm")
    public String contsImgFilePathNm;


    /**
     * Plain concatenation with no separator added; for example, a base of "B/", a path of "p/" and
     * a file of "f.jpg" give "B/p/f.jpg", and a null part becomes the text "null".
     */
    public String imgUrl() {
        final String baseUrl = HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl();
        return baseUrl + contsImgFilePathNm + contsImgSysFileNm;
    }
}
