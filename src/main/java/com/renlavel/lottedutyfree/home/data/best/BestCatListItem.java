/*
 * Gson-mapped category entry holding a code, a name, an icon class string and a nested list of
 * sub-categories, each a CateListItem with the same three keys. It is the element type of
 * bestCatList in both BestPrdResponseInfo and ChinaBestPrdResponseInfo.
 */
package com.renlavel.lottedutyfree.home.data.best;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BestCatListItem {
    @Expose
    @SerializedName("iconClsNm")
    private String iconClsNm;
    @Expose
    @SerializedName("catCd")
    private String catCd;
    @Expose
    @SerializedName("catNm")
    private String catNm;
    @Expose
    @SerializedName("subFilterCateList")
    private ArrayList<CateListItem> subFilterCateList;

    public String getCatCd() {
        return catCd;
    }

    public String getCatNm() {
        return catNm;
    }

    /**
     * Returns the parsed list itself, so changes a caller makes to it alter this object; null when
     * the key is absent, and there is no setter.
     */
    public ArrayList<CateListItem> getSubFilterCateList() {
        return subFilterCateList;
    }

    public void setCatCd(String catCd) {
        this.catCd = catCd;
    }

    public void setCatNm(String catNm) {
        this.catNm = catNm;
    }

    public class CateListItem {
        @Expose
        @SerializedName("iconClsNm")
        private String iconClsNm;
        @Expose
        @SerializedName("catCd")
        private String catCd;
        @Expose
        @SerializedName("catNm")
        private String catNm;

        public String getCatCd() {
            return catCd;
        }

        public String getCatNm() {
            return catNm;
        }
    }
}
