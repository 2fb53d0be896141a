/*
 * Gson data holder for a share response: an image URL, a share URL and a list of SnsInfoList
 * entries, each field marked for exposure.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.snsshare.data.dto;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SnsInfo {

    @Expose
    @SerializedName("imgUrl")
    public String imgUrl;

    @Expose
    @SerializedName("snsUrl")
    public String snsUrl;

    @Expose
    @SerializedName("snsInfoList")
    public List<SnsInfoList> snsInfoList = null;
}
