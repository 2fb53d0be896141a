/*
 * Image path pieces from JSON, joined with the display-image base URL from HomeInfoStore into full
 * URLs; one pair of fields serves getImageUrl and the A pair serves getImageUrlA.
 */
package com.renlavel.lottedutyfree.common.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.config.HomeInfoStore;

@SuppressWarnings("unused")
public class BrndImg {
    @Expose
    @SerializedName("imgPath")
    public String imgPath;

    @Expose
    @SerializedName("imgSysFileNm")
    public String imgSysFileNm;

    @Expose
    @SerializedName("imgPathA")
    public String imgPathA;

    @Expose
    @SerializedName("imgSysFileNmA")
    public String imgSysFileNmA;

    /**
     * Plain concatenation of base + imgPath + imgSysFileNm with no separator added, so the parts
     * must carry their own slashes; a null part becomes the text "null".
     */
    public String getImageUrl() {
        final String baseUrl = HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl();
        return baseUrl + imgPath + imgSysFileNm;
    }

    /**
     * Same joining as getImageUrl, but using the A path and file name; HomeInfoStore must already
     * hold home info.
     */
    public String getImageUrlA() {
        final String baseUrl = HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl();
        return baseUrl + imgPathA + imgSysFileNmA;
    }
}
