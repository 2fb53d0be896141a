/*
 * Gson model of one template inside a corner, carrying template, shop, device and content-type
 * codes and the CornerContent items it displays.
 */
package com.renlavel.lottedutyfree.home.corner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CornerTemplate {

    @Expose
    @SerializedName("dispConrTmplNo")
    public String templateNo;
    @SerializedName("dispShopNo")
    @Expose
    public String shopNo;
    @SerializedName("conrTmplTgtNo")
    @Expose
    public String templateTargetNo;
    @SerializedName("dispTmplNo")
    @Expose
    public String dispTemplateNo;
    @SerializedName("dvcCd")
    @Expose
    public String deviceCode;
    @SerializedName("contsTpCd")
    @Expose
    public String contentType;
    /**
     * Null rather than empty when dispConrContImgInfoList is missing; getImageList hands back this
     * same reference, null included.
     */
    @SerializedName("dispConrContImgInfoList")
    @Expose
    public List<CornerContent> imageList = null;

    public List<CornerContent> getImageList() {
        return imageList;
    }
}
