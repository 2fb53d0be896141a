/*
 * Models a one-day-sale display corner for Gson. The outer object holds the corner info and a
 * depth string. The corner info holds a template number, a title image, a title type code, a name
 * and a list of content groups. Each group pairs a content type code with product items. Private
 * fields are filled by reflection, so the getters and setters serve other code only and do no
 * conversion.
 */
package com.renlavel.lottedutyfree.home.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrContPrdInfoItem;
import com.renlavel.lottedutyfree.common.data.display_corner.TitImgInfo;

import java.util.List;

public class TodaySpecial {
    public class DispConrContInfoLst {
        public String contsTpCd;
        public List<DispConrContPrdInfoItem> dispConrContPrdInfoList;
    }

    public class OneDaySaleConrInfo {
        @Expose
        @SerializedName("dispConrTmplNo")
        private String dispConrTmplNo;
        @Expose
        @SerializedName("titImgInfo")
        private TitImgInfo titImgInfo;
        @Expose
        @SerializedName("titExpTpCd")
        private String titExpTpCd;
        @Expose
        @SerializedName("dispConrNm")
        private String dispConrNm;
        /**
         * Stays null when the key is absent, so callers must check before iterating.
         */
        @Expose
        @SerializedName("dispConrContInfoLst")
        private List<DispConrContInfoLst> dispConrContInfoLst = null;

        public String getTitExpTpCd() {
            return titExpTpCd;
        }

        public void setTitExpTpCd(String titExpTpCd) {
            this.titExpTpCd = titExpTpCd;
        }

        public String getDispConrTmplNo() {
            return dispConrTmplNo;
        }

        public void setDispConrTmplNo(String dispConrTmplNo) {
            this.dispConrTmplNo = dispConrTmplNo;
        }

        public TitImgInfo getTitImgInfo() {
            return titImgInfo;
        }

        public void setTitImgInfo(TitImgInfo titImgInfo) {
            this.titImgInfo = titImgInfo;
        }


        public String getDispConrNm() {
            return dispConrNm;
        }

        public void setDispConrNm(String dispConrNm) {
            this.dispConrNm = dispConrNm;
        }


        public List<DispConrContInfoLst> getDispConrContInfoLst() {
            return dispConrContInfoLst;
        }

        public void setDispConrContInfoLst(List<DispConrContInfoLst> dispConrContInfoLst) {
            this.dispConrContInfoLst = dispConrContInfoLst;
        }
    }

    @Expose
    @SerializedName("oneDaySaleConrInfo")
    private OneDaySaleConrInfo oneDaySaleConrInfo;
    /**
     * Kept as a string; nothing here parses it into a number.
     */
    @Expose
    @SerializedName("conrDpth")
    private String conrDpth;

    /**
     * Returns null when the JSON had no oneDaySaleConrInfo key.
     */
    public OneDaySaleConrInfo getOneDaySaleConrInfo() {
        return oneDaySaleConrInfo;
    }

    public void setOneDaySaleConrInfo(OneDaySaleConrInfo oneDaySaleConrInfo) {
        this.oneDaySaleConrInfo = oneDaySaleConrInfo;
    }

    public String getConrDpth() {
        return conrDpth;
    }

    public void setConrDpth(String conrDpth) {
        this.conrDpth = conrDpth;
    }

}
