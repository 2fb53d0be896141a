/*
 * Gson-mapped category entry holding its name, number, parent number, tree depth and icon images
 * for the on and off states. The two URL getters build an icon address from whichever image object
 * the JSON supplied.
 */
package com.renlavel.lottedutyfree.category.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {
    @SerializedName("dispShopNm")
    @Expose
    public String dispShopNm; // 카테고리명

    @SerializedName("dispShopNo")
    @Expose
    public String dispShopNo; // 카테고리번호

    @SerializedName("hgrnkShopNo")
    @Expose
    public String hgrnkShopNo; // 상위카테고리번호

    @SerializedName("treDpth")
    @Expose
    public int treDpth;

    @SerializedName("expTrn")
    @Expose
    public int expTrn;

    @SerializedName("cateIconOffImg")
    @Expose
    public CateIconOffImg cateIconOffImg;

    @SerializedName("cateIconOnImg")
    @Expose
    public CateIconOnImg cateIconOnImg;

    @SerializedName("cateIconRgbClorCd")
    @Expose
    public String cateIconRgbClorCd;

    /**
     * Returns an empty string when the on-state image is absent, so the result is never null; with
     * imgPath "/a/" and imgSysFileNm "b.png" it returns "/a/b.png".
     */
    public String getOnImageUrl() {
        String url = "";
        if(cateIconOnImg != null) {
            url = cateIconOnImg.imgPath + cateIconOnImg.imgSysFileNm;
        }
        return url;
    }

    /**
     * Works like getOnImageUrl but reads the off-state image, again returning an empty string when
     * it is absent.
     */
    public String getOffImageUrl() {
        String url = "";
        if(cateIconOffImg != null) {
            url = cateIconOffImg.imgPath + cateIconOffImg.imgSysFileNm;
        }
        return url;
    }


}
