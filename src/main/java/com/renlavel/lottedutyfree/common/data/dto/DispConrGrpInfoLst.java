/*
 * A display group with dispShopNo, dispConrNm and a list of content blocks. The helpers scan the
 * blocks in list order and stop at the first block that has brand or image data, relying on the
 * block accessors to return null for empty lists.
 */
package com.renlavel.lottedutyfree.common.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class DispConrGrpInfoLst {
    @Expose
    @SerializedName("dispShopNo")
    public String dispShopNo;

    @Expose
    @SerializedName("dispConrNm")
    public String dispConrNm;

    @Expose
    @SerializedName("dispConrContInfoLst")
    public List<DispConrContInfoLst> dispConrContInfoLst = null;


    /**
     * Returns the first brand of the first block whose brand list is non-empty; for example,
     * blocks [image-only, brand] yield the brand from the second block.
     */
    public DispConrContBrndInfoList getBrandInfo() {
        // Iterates dispConrContInfoLst directly, so the list must be non-null before any of these
        // helpers is called.
        for (DispConrContInfoLst item : dispConrContInfoLst) {
            if (item.getDispContBrndInfo() != null) {
                return item.getDispContBrndInfo();
            }
        }

        return null;
    }


    /**
     * Same scan as getBrandInfo, but for image entries.
     */
    public DispConrContImgInfo getImgInfo() {
        for (DispConrContInfoLst item : dispConrContInfoLst) {
            if (item.getDispConrContImgInfo() != null) {
                return item.getDispConrContImgInfo();
            }
        }

        return null;
    }


    /**
     * True when any block has an image or brand entry, so true does not promise that getImgInfo
     * finds anything: a group with only brand data returns true here and null from getImgInfo.
     */
    public Boolean isImgInfoList() {
        for (DispConrContInfoLst item : dispConrContInfoLst) {
            if (item.getDispConrContImgInfo() != null || item.getDispContBrndInfo() != null) {
                return true;
            }
        }

        return false;
    }
}
