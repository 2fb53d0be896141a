/*
 * Gson-mapped banner entry: a nested BnrImg image record plus contsCnctUrl and sbstTxt strings,
 * each with a getter and setter. Missing keys leave the matching field null, bnrImg included, so
 * callers reading image data check it first.
 */
package com.renlavel.lottedutyfree.home.data.best;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Banner {
    @Expose
    @SerializedName("bnrImg")
    private BnrImg bnrImg;
    @Expose
    @SerializedName("contsCnctUrl")
    private String contsCnctUrl;
    @Expose
    @SerializedName("sbstTxt")
    private String sbstTxt;

    public BnrImg getBnrImg() {
        return bnrImg;
    }

    public String getContsCnctUrl() {
        return contsCnctUrl;
    }

    public String getSbstTxt() {
        return sbstTxt;
    }

    public void setBnrImg(BnrImg bnrImg) {
        this.bnrImg = bnrImg;
    }

    public void setContsCnctUrl(String contsCnctUrl) {
        this.contsCnctUrl = contsCnctUrl;
    }

    public void setSbstTxt(String sbstTxt) {
        this.sbstTxt = sbstTxt;
    }
}
