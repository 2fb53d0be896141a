/*
 * Gson model of one display shop in the category tree, with its parent shop number, depth, colour
 * and two ways to name its icons: image records or an icon class name. The getters turn either
 * source into a relative icon path, which CategoryItemView appends to a base URL. Each getter
 * returns an empty string when its source is missing.
 */
package com.renlavel.lottedutyfree.category.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryItem2 {
    @Expose
    @SerializedName("dispShopNo")
    public String shopNo;

    @Expose
    @SerializedName("hgrnkShopNo")
    public String parentShopNo;

    @Expose
    @SerializedName("dispShopNm")
    public String shopName;

    @Expose
    @SerializedName("cateIconOnImg")
    public CategoryIconOnImage iconOnImage;
    @Expose
    @SerializedName("cateIconOffImg")
    public CategoryIconOffImage iconOffImage;

    @Expose
    @SerializedName("treDpth")
    public int depth;
    @Expose
    @SerializedName("iconClsNm")
    public String iconClassName;
    @Expose
    @SerializedName("cateIconRgbClorCd")
    public String iconRgbColor;


    @Expose
    @SerializedName("expTrn")
    public int expandTrend;

    /**
     * Joins path and file name with no separator, so imgPath "/img/" and file "a.png" give
     * "/img/a.png".
     */
    public String getOnImageUrl() {
        if (iconOnImage != null) {
            return iconOnImage.imagePath + iconOnImage.systemFileName;
        } else {
            return "";
        }
    }

    public String getOffImageUrl() {
        if (iconOffImage != null) {
            return iconOffImage.imagePath + iconOffImage.systemFileName;
        } else {
            return "";
        }
    }

    /**
     * Builds a fixed static path from the class name, so "bag" gives
     * "/static-fo-mo/img/common/bag_on.png"; the off variant ends in _off.png instead.
     */
    public String getOnIconPath() {
        if (!TextUtils.isEmpty(iconClassName)) {
            return "/static-fo-mo/img/common/" + iconClassName + "_on.png";
        } else {
            return "";
        }
    }

    public String getOffIconPath() {
        if (!TextUtils.isEmpty(iconClassName)) {
            return "/static-fo-mo/img/common/" + iconClassName + "_off.png";
        } else {
            return "";
        }
    }
}
