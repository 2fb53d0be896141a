/*
 * One content block holding contsTpCd and three optional lists of brand, image and product
 * entries. The two accessors return the first brand or the first image entry, or null when that
 * list is missing or empty, and DispConrGrpInfoLst relies on that null to skip a block.
 */
package com.renlavel.lottedutyfree.common.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContPrdInfoItem;

import java.util.List;

public class DispConrContInfoLst {
    @Expose
    @SerializedName("contsTpCd")
    public String contsTpCd;

    /**
     * Gson replaces these lists only when their keys are present, so each can stay null; the
     * accessors below guard against that.
     */
    @Expose
    @SerializedName("dispConrContBrndInfoList")
    public List<DispConrContBrndInfoList> dispConrContBrndInfoList = null;
    @Expose
    @SerializedName("dispConrContImgInfoList")
    public List<DispConrContImgInfo> dispConrContImgInfoList = null;
    @Expose
    @SerializedName("dispConrContPrdInfoList")
    public List<DispConrContPrdInfoItem> dispConrContPrdInfoList = null;


    /**
     * Only index 0 is used; later images in the list are not reached through this method.
     */
    public DispConrContImgInfo getDispConrContImgInfo() {
        if (dispConrContImgInfoList != null && dispConrContImgInfoList.size() > 0) {
            return dispConrContImgInfoList.get(0);
        }

        return null;
    }

    /**
     * Same rule for brands: it returns the first entry, or null for a null or empty list.
     */
    public DispConrContBrndInfoList getDispContBrndInfo() {
        if (dispConrContBrndInfoList != null && dispConrContBrndInfoList.size() > 0) {
            return dispConrContBrndInfoList.get(0);
        }

        return null;
    }
}
