/*
 * Gson model for one category entry, with its shop number, parent shop number, tree depth and
 * on/off icon images; the two getters join an icon's path and file name into one URL string.
 */
package com.renlavel.lottedutyfree.category.display;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryInfo {
    @Expose
    @SerializedName("dispShopNo")
    public String dispShopNo; // 카테고리 매장번호
    @Expose
    @SerializedName("dispShopNm")
    public String dispShopNm; //매장명
    @Expose
    @SerializedName("hgrnkShopNo")
    public String hgrnkShopNo; // 상위매장번호
    @Expose
    @SerializedName("treDpth")
    public int treDpth;
    @Expose
    @SerializedName("cateIconRgbClorCd")
    public String cateIconRgbClorCd;
    @Expose
    @SerializedName("expTrn")
    public int expTrn;


    @Expose
    @SerializedName("cateIconOnImg")
    public OnIconImage cateIconOnImg;
    @Expose
    @SerializedName("cateIconOffImg")
    public OffIconImage cateIconOffImg;

    /**
     * Joins path then file name, e.g. imgPath "/a/" and imgSysFileNm "b.png" give "/a/b.png";
     * without an off icon it returns "", not null.
     */
    public String getOffImageUrl() {
        if (cateIconOffImg != null) {
            return cateIconOffImg.imgPath + cateIconOffImg.imgSysFileNm;
        }
        return "";
    }

    /**
     * Same join for the on icon; a null path or name inside a present icon is concatenated as the
     * text "null".
     */
    public String getOnImageUrl() {
        if (cateIconOnImg != null) {
            return cateIconOnImg.imgPath + cateIconOnImg.imgSysFileNm;
        }
        return "";
    }
}
