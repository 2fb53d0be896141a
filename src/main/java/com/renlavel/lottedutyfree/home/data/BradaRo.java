/*
 * Models one JSON block for Gson: a titled item with start and end time strings, a count, a
 * progress flag string, a process result and a list of banners. Each banner carries a nested image
 * description. Every field is public and marked @Expose, with a @SerializedName equal to its JSON
 * key. Renaming a Java field therefore keeps the mapping, but changing an annotation string breaks
 * it. Times and counts stay strings, so any parsing happens outside this class.
 */
package com.renlavel.lottedutyfree.home.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;

import java.util.List;

public class BradaRo {
    @Expose
    @SerializedName("bradaRoTit")
    public String bradaRoTit;
    @Expose
    @SerializedName("bradaRoStartTime")
    public String bradaRoStartTime;
    @Expose
    @SerializedName("bradaRoEndTime")
    public String bradaRoEndTime;
    @Expose
    @SerializedName("expCnt")
    public String expCnt;
    @Expose
    @SerializedName("prgsStatYn")
    public String prgsStatYn;
    @Expose
    @SerializedName("procRslt")
    public ProcRslt procRslt;
    @Expose
    @SerializedName("banner")
    public List<Banner> banner = null;

    public class Banner {
        @Expose
        @SerializedName("sbstTxt")
        public String sbstTxt;
        @Expose
        @SerializedName("dispShopNo")
        public String dispShopNo;
        @Expose
        @SerializedName("contsCnctUrl")
        public String contsCnctUrl;
        @Expose
        @SerializedName("brndNmGlbl")
        public String brndNmGlbl;
        /**
         * Declared as Object, so Gson fills it with whatever JSON type arrives, such as a String,
         * Double, map or list.
         */
        @Expose
        @SerializedName("contsFileNm")
        public Object contsFileNm;
        @Expose
        @SerializedName("bnrImg")
        public BnrImg bnrImg;
    }

    public class BnrImg {
        @Expose
        @SerializedName("expTrn")
        public Object expTrn;
        @Expose
        @SerializedName("imgFileNm")
        public String imgFileNm;
        @Expose
        @SerializedName("imgPath")
        public String imgPath;
        @Expose
        @SerializedName("imgSysFileNm")
        public String imgSysFileNm;
        @Expose
        @SerializedName("imgseq")
        public Object imgseq;
        @Expose
        @SerializedName("popupYn")
        public Object popupYn;
        @Expose
        @SerializedName("imgSubtTxt")
        public Object imgSubtTxt;
        @Expose
        @SerializedName("mastImgYn")
        public Object mastImgYn;
        @Expose
        @SerializedName("dispYn")
        public Object dispYn;
        @Expose
        @SerializedName("imgTpCd")
        public Object imgTpCd;
        @Expose
        @SerializedName("linkUrl")
        public Object linkUrl;
    }

}
