/*
 * Maps one JSON response for Gson. The top object holds a result block, five strings and a list of
 * banners, and each banner nests one image record. JSON keys come from the @SerializedName
 * strings, so renaming a Java field leaves parsing unchanged. Nothing here validates or converts
 * values, so the start and end times stay text for the caller to parse.
 */
package com.renlavel.lottedutyfree.home.data.sub_data;

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BradaRo {

    @Expose
    @SerializedName("procRslt")
    public ProcRslt procRslt;
    @Expose
    @SerializedName("bradaRoTit")
    public String bradaRoTit;
    @Expose
    @SerializedName("prgsStatYn")
    public String prgsStatYn;
    @Expose
    @SerializedName("expCnt")
    public String expCnt;
    @Expose
    @SerializedName("bradaRoStartTime")
    public String bradaRoStartTime;
    @Expose
    @SerializedName("bradaRoEndTime")
    public String bradaRoEndTime;
    /**
     * Stays null when the response has no banner key or sends null for it, so callers must check
     * before iterating.
     */
    @Expose
    @SerializedName("banner")
    public List<BradaRo.Banner> banner = null;

    /**
     * Banner and BnrImg are non-static inner classes, so each holds a reference to a BradaRo, and
     * building one by hand needs bradaRo.new Banner().
     */
    public class Banner{
        @Expose
        @SerializedName("brndNmGlbl")
        public String brndNmGlbl;
        @Expose
        @SerializedName("dispShopNo")
        public String dispShopNo;
        @Expose
        @SerializedName("dscntRt")
        public String dscntRt;
        @Expose
        @SerializedName("sbstTxt")
        public String sbstTxt;
        @Expose
        @SerializedName("contsCnctUrl")
        public String contsCnctUrl;
        /**
         * Typed as Object, so Gson's default mapping puts in whatever JSON type arrives: a String,
         * a Double for any number, or a map for a nested object. Check the type before casting.
         */
        @Expose
        @SerializedName("contsFileNm")
        public Object contsFileNm;
        //각 배너에 인클루드된 상품의 이미지 정보
        @Expose
        @SerializedName("bnrImg")
        public BradaRo.BnrImg bnrImg;
    }

    /**
     * Most of these fields are Object for the same reason as contsFileNm. Only imgPath and the two
     * file names are read as strings.
     */
    public class BnrImg{
        @Expose
        @SerializedName("imgSubtTxt")
        public Object imgSubtTxt;
        @Expose
        @SerializedName("imgseq")
        public Object imgseq;
        @Expose
        @SerializedName("imgTpCd")
        public Object imgTpCd;
        @Expose
        @SerializedName("imgPath")
        public String imgPath;
        @Expose
        @SerializedName("dispYn")
        public Object dispYn;
        @Expose
        @SerializedName("expTrn")
        public Object expTrn;
        @Expose
        @SerializedName("imgSysFileNm")
        public String imgSysFileNm;
        @Expose
        @SerializedName("imgFileNm")
        public String imgFileNm;
        @Expose
        @SerializedName("linkUrl")
        public Object linkUrl;
        @Expose
        @SerializedName("mastImgYn")
        public Object mastImgYn;
        @Expose
        @SerializedName("popupYn")
        public Object popupYn;
    }

}
