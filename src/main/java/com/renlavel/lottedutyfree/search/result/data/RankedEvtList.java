/*
 * Maps one ranked event entry from JSON with Gson: the entry carries a rank and a score plus a
 * nested object bound to the inner ProductEventDisplay class. It has the same shape as
 * RankedPrdList, with an event display object in place of a Product. Every field is a String or an
 * object read as sent, left null when its key is absent, and the getters and setters pass values
 * through unchanged.
 */
package com.renlavel.lottedutyfree.search.result.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RankedEvtList {
    @SerializedName("productEventDisplay")
    @Expose
    private ProductEventDisplay productEventDisplay;
    /**
     * rank and score are Strings, so ordering entries by them compares text, and "10" sorts before
     * "9"; parse them to numbers before sorting or comparing.
     */
    @SerializedName("rank")
    @Expose
    private String rank;
    @SerializedName("score")
    @Expose
    private String score;

    /**
     * Returns null when the JSON had no productEventDisplay key, so check the result before
     * reading its fields.
     */
    public ProductEventDisplay getProductEventDisplay() {
        return productEventDisplay;
    }

    public String getRank() {
        return rank;
    }

    public String getScore() {
        return score;
    }


    public void setProductEventDisplay(ProductEventDisplay productEventDisplay) {
        this.productEventDisplay = productEventDisplay;
    }


    public void setRank(String rank) {
        this.rank = rank;
    }


    public void setScore(String score) {
        this.score = score;
    }


    /**
     * Non-static inner class: code outside RankedEvtList needs an enclosing instance to create
     * one, as in entry.new ProductEventDisplay().
     */
    public class ProductEventDisplay {
        @SerializedName("atpBnr")
        @Expose
        private String atpBnr;
        @SerializedName("btpBnr")
        @Expose
        private String btpBnr;
        @SerializedName("cntryCd")
        @Expose
        private String cntryCd;
        @SerializedName("ctpBnr")
        @Expose
        private String ctpBnr;
        @SerializedName("dispSubTit")
        @Expose
        private String dispSubTit;
        @SerializedName("dispTit")
        @Expose
        private String dispTit;
        /**
         * dispYn is kept as raw text, and nothing in this class acts on its value.
         */
        @SerializedName("dispYn")
        @Expose
        private String dispYn;
        @SerializedName("dvcAplySctCd")
        @Expose
        private String dvcAplySctCd;
        @SerializedName("evtDispCategoryText")
        @Expose
        private String evtDispCategoryText;
        @SerializedName("evtDispNm")
        @Expose
        private String evtDispNm;
        @SerializedName("evtDispNo")
        @Expose
        private String evtDispNo;
        @SerializedName("evtDispStatCdNm")
        @Expose
        private String evtDispStatCdNm;
        @SerializedName("evtEndDtime")
        @Expose
        private String evtEndDtime;
        @SerializedName("evtStrtDtime")
        @Expose
        private String evtStrtDtime;
        @SerializedName("langCd")
        @Expose
        private String langCd;

        /**
         * Getters return the stored String or null, with no trimming or defaulting.
         */
        public String getAtpBnr() {
            return atpBnr;
        }

        public String getBtpBnr() {
            return btpBnr;
        }

        public String getCntryCd() {
            return cntryCd;
        }

        public String getCtpBnr() {
            return ctpBnr;
        }

        public String getDispSubTit() {
            return dispSubTit;
        }

        public String getDispTit() {
            return dispTit;
        }

        public String getDispYn() {
            return dispYn;
        }

        public String getDvcAplySctCd() {
            return dvcAplySctCd;
        }

        public String getEvtDispCategoryText() {
            return evtDispCategoryText;
        }

        public String getEvtDispNm() {
            return evtDispNm;
        }

        public String getEvtDispNo() {
            return evtDispNo;
        }

        public String getEvtDispStatCdNm() {
            return evtDispStatCdNm;
        }

        public String getEvtEndDtime() {
            return evtEndDtime;
        }

        public String getEvtStrtDtime() {
            return evtStrtDtime;
        }

        public String getLangCd() {
            return langCd;
        }

        /**
         * Setters overwrite without checks. The object is mutable and held by reference, so a
         * change made through one holder is seen through every reference to it.
         */
        public void setAtpBnr(String atpBnr) {
            this.atpBnr = atpBnr;
        }

        public void setBtpBnr(String btpBnr) {
            this.btpBnr = btpBnr;
        }

        public void setCntryCd(String cntryCd) {
            this.cntryCd = cntryCd;
        }

        public void setCtpBnr(String ctpBnr) {
            this.ctpBnr = ctpBnr;
        }

        public void setDispSubTit(String dispSubTit) {
            this.dispSubTit = dispSubTit;
        }

        public void setDispTit(String dispTit) {
            this.dispTit = dispTit;
        }

        public void setDispYn(String dispYn) {
            this.dispYn = dispYn;
        }

        public void setDvcAplySctCd(String dvcAplySctCd) {
            this.dvcAplySctCd = dvcAplySctCd;
        }

        public void setEvtDispCategoryText(String evtDispCategoryText) {
            this.evtDispCategoryText = evtDispCategoryText;
        }

        public void setEvtDispNm(String evtDispNm) {
            this.evtDispNm = evtDispNm;
        }

        public void setEvtDispNo(String evtDispNo) {
            this.evtDispNo = evtDispNo;
        }

        public void setEvtDispStatCdNm(String evtDispStatCdNm) {
            this.evtDispStatCdNm = evtDispStatCdNm;
        }

        public void setEvtEndDtime(String evtEndDtime) {
            this.evtEndDtime = evtEndDtime;
        }

        public void setEvtStrtDtime(String evtStrtDtime) {
            this.evtStrtDtime = evtStrtDtime;
        }

        public void setLangCd(String langCd) {
            this.langCd = langCd;
        }
    }
}
