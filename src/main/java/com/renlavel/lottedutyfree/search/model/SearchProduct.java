/*
 * Holds one product row of the product search reply, as Gson fills it from the upper-case keys.
 * Getters hand out the image path and name, the category and the product number. getImagePath and
 * getImgPath return the same field, and so do getImageName and getImgFileName.
 */
package com.renlavel.lottedutyfree.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A product of the product search (the trip talk product picker), read by Gson from the same
 * upper-case keys as search.result.data.Row. displayText and productIndex are client state.
 */
public class SearchProduct {

    @Expose
    @SerializedName("ADLT_PRD_YN")
    public String adltPrdYn;

    @Expose
    @SerializedName("BRND_NM")
    public String brndNm;

    @Expose
    @SerializedName("BRND_NM_GLBL")
    public String brndNmGlbl;

    @Expose
    @SerializedName("BRND_NO")
    public String brndNo;

    @Expose
    @SerializedName("PRD_NM")
    public String prdNm;

    @Expose
    @SerializedName("PRD_NO")
    public String prdNo;

    @Expose
    @SerializedName("PRD_OPT_NO")
    public String prdOptNo;

    @Expose
    @SerializedName("PRD_IMG_FILE_PATH_NM")
    public String prdImgFilePathNm;

    @Expose
    @SerializedName("PRD_IMG_NM")
    public String prdImgNm;

    @Expose
    @SerializedName("CATEGORY_CATEGROUP")
    public String category;

    public String displayText;

    public int productIndex;

    public String getImagePath() {
        return prdImgFilePathNm;
    }

    public String getImageName() {
        return prdImgNm;
    }

    /**
     * Same value as getImagePath: both read prdImgFilePathNm.
     */
    public String getImgPath() {
        return prdImgFilePathNm;
    }

    public String getImgFileName() {
        return prdImgNm;
    }

    public String getCategory() {
        return category;
    }

    /**
     * The product number from PRD_NO, not the option number from PRD_OPT_NO.
     */
    public String getProductCode() {
        return prdNo;
    }
}
