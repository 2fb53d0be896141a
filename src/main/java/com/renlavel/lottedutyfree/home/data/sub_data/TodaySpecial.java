/*
 * Maps a JSON response into a nested tree. The top object holds a depth code string and one
 * OneDaySaleConrInfo. That object holds a template number, a name, title image info, a title type
 * code and a list of DispConrContInfoLst entries, and each entry pairs a content type code with a
 * list of DispConrContPrdInfoItem. Fields are private and filled by Gson through reflection using
 * the @SerializedName keys. The getters hand back the stored references, so a caller that changes
 * a returned list changes this object.
 */
package com.renlavel.lottedutyfree.home.data.sub_data;

import com.renlavel.lottedutyfree.common.data.display_corner.DispConrContPrdInfoItem;
import com.renlavel.lottedutyfree.common.data.display_corner.TitImgInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 오늘의 특가 API 응답 매핑용 오브젝트
 */
public class TodaySpecial {

    @Expose
    @SerializedName("conrDpth")
    private String conrDpth;

    @Expose
    @SerializedName("oneDaySaleConrInfo")
    private OneDaySaleConrInfo oneDaySaleConrInfo;

    public String getConrDpth() {
        return conrDpth;
    }

    public OneDaySaleConrInfo getOneDaySaleConrInfo() {
        return oneDaySaleConrInfo;
    }

    public void setConrDpth(String conrDpth) {
        this.conrDpth = conrDpth;
    }

    public void setOneDaySaleConrInfo(OneDaySaleConrInfo oneDaySaleConrInfo) {
        this.oneDaySaleConrInfo = oneDaySaleConrInfo;
    }

    public class DispConrContInfoLst {
        public String contsTpCd;
        public List<DispConrContPrdInfoItem> dispConrContPrdInfoList;
    }

    /**
     * oneDaySaleConrInfo 오브젝트 매핑용
     */
    public class OneDaySaleConrInfo {
        @Expose
        @SerializedName("dispConrTmplNo")
        private String dispConrTmplNo;

        @Expose
        @SerializedName("dispConrNm")
        private String dispConrNm;

        @Expose
        @SerializedName("titImgInfo")
        private TitImgInfo titImgInfo;

        /**
         * Null when the key is missing or null. The setter stores the given list itself, not a
         * copy.
         */
        @Expose
        @SerializedName("dispConrContInfoLst")
        private List<DispConrContInfoLst> dispConrContInfoLst = null;

        @Expose
        @SerializedName("titExpTpCd")
        private String titExpTpCd;

        public List<DispConrContInfoLst> getDispConrContInfoLst() {
            return dispConrContInfoLst;
        }

        public String getDispConrNm() {
            return dispConrNm;
        }

        public String getDispConrTmplNo() {
            return dispConrTmplNo;
        }

        public String getTitExpTpCd() {
            return titExpTpCd;
        }

        public TitImgInfo getTitImgInfo() {
            return titImgInfo;
        }

        public void setDispConrContInfoLst(List<DispConrContInfoLst> dispConrContInfoLst) {
            this.dispConrContInfoLst = dispConrContInfoLst;
        }

        public void setDispConrNm(String dispConrNm) {
            this.dispConrNm = dispConrNm;
        }

        public void setDispConrTmplNo(String dispConrTmplNo) {
            this.dispConrTmplNo = dispConrTmplNo;
        }

        public void setTitExpTpCd(String titExpTpCd) {
            this.titExpTpCd = titExpTpCd;
        }

        public void setTitImgInfo(TitImgInfo titImgInfo) {
            this.titImgInfo = titImgInfo;
        }
    }

}
