/*
 * Maps one ranked JSON entry through Gson into three values: a score, a rank and a nested object.
 * The nested object is decoded into the inner ProductEventDisplay class, whose fields are all
 * Strings. No parsing, ordering or validation happens here, so any key missing from the JSON
 * leaves its field null.
 */
package com.renlavel.lottedutyfree.search.resultmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RankedEvtList {
    @SerializedName("score")
    @Expose
    private String score;
    /**
     * Both rank and score are Strings, so sorting on them directly is textual. For example, "10"
     * sorts before "9", so parse them to numbers before ordering entries.
     */
    @SerializedName("rank")
    @Expose
    private String rank;
    /**
     * The nested JSON object decodes into the inner ProductEventDisplay class and is null when the
     * key is absent. The getter returns that same instance, not a copy.
     */
    @SerializedName("productEventDisplay")
    @Expose
    private ProductEventDisplay productEventDisplay;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public ProductEventDisplay getProductEventDisplay() {
        return productEventDisplay;
    }

    public void setProductEventDisplay(ProductEventDisplay productEventDisplay) {
        this.productEventDisplay = productEventDisplay;
    }


    /**
     * This inner, non-static class needs an enclosing RankedEvtList when constructed in code, as
     * in list.new ProductEventDisplay(). All of its fields are Strings copied from JSON text
     * without conversion.
     */
    public class ProductEventDisplay {

        /**
         * Both evtStrtDtime and evtEndDtime stay as raw text. Comparing them as strings only gives
         * time order if both use the same fixed-width format, so parse them before doing date
         * logic.
         */
        @SerializedName("evtStrtDtime")
        @Expose
        private String evtStrtDtime;

        /**
         * This value is kept as text with no boolean conversion. A null means the key was not in
         * the JSON.
         */
        @SerializedName("dispYn")
        @Expose
        private String dispYn;
        @SerializedName("dispSubTit")
        @Expose
        private String dispSubTit;
        @SerializedName("evtEndDtime")
        @Expose
        private String evtEndDtime;
        @SerializedName("evtDispStatCdNm")
        @Expose
        private String evtDispStatCdNm;
        @SerializedName("evtDispCategoryText")
        @Expose
        private String evtDispCategoryText;
        @SerializedName("langCd")
        @Expose
        private String langCd;
        @SerializedName("cntryCd")
        @Expose
        private String cntryCd;
        @SerializedName("evtDispNm")
        @Expose
        private String evtDispNm;
        @SerializedName("dispTit")
        @Expose
        private String dispTit;
        @SerializedName("dvcAplySctCd")
        @Expose
        private String dvcAplySctCd;
        @SerializedName("evtDispNo")
        @Expose
        private String evtDispNo;
        /**
         * The three Bnr-suffixed fields are independent Strings. Any of them can be null on its
         * own.
         */
        @SerializedName("atpBnr")
        @Expose
        private String atpBnr;
        @SerializedName("ctpBnr")
        @Expose
        private String ctpBnr;
        @SerializedName("btpBnr")
        @Expose
        private String btpBnr;

        /**
         * These accessors only read or replace one field each, with no checks. A setter will store
         * null.
         */
        public String getEvtStrtDtime() {
            return evtStrtDtime;
        }

        public void setEvtStrtDtime(String evtStrtDtime) {
            this.evtStrtDtime = evtStrtDtime;
        }

        public String getDispYn() {
            return dispYn;
        }

        public void setDispYn(String dispYn) {
            this.dispYn = dispYn;
        }

        public String getDispSubTit() {
            return dispSubTit;
        }

        public void setDispSubTit(String dispSubTit) {
            this.dispSubTit = dispSubTit;
        }

        public String getEvtEndDtime() {
            return evtEndDtime;
        }

        public void setEvtEndDtime(String evtEndDtime) {
            this.evtEndDtime = evtEndDtime;
        }

        public String getEvtDispStatCdNm() {
            return evtDispStatCdNm;
        }

        public void setEvtDispStatCdNm(String evtDispStatCdNm) {
            this.evtDispStatCdNm = evtDispStatCdNm;
        }

        public String getEvtDispCategoryText() {
            return evtDispCategoryText;
        }

        public void setEvtDispCategoryText(String evtDispCategoryText) {
            this.evtDispCategoryText = evtDispCategoryText;
        }

        public String getLangCd() {
            return langCd;
        }

        public void setLangCd(String langCd) {
            this.langCd = langCd;
        }

        public String getCntryCd() {
            return cntryCd;
        }

        public void setCntryCd(String cntryCd) {
            this.cntryCd = cntryCd;
        }

        public String getEvtDispNm() {
            return evtDispNm;
        }

        public void setEvtDispNm(String evtDispNm) {
            this.evtDispNm = evtDispNm;
        }

        public String getDispTit() {
            return dispTit;
        }

        public void setDispTit(String dispTit) {
            this.dispTit = dispTit;
        }

        public String getDvcAplySctCd() {
            return dvcAplySctCd;
        }

        public void setDvcAplySctCd(String dvcAplySctCd) {
            this.dvcAplySctCd = dvcAplySctCd;
        }

        public String getEvtDispNo() {
            return evtDispNo;
        }

        public void setEvtDispNo(String evtDispNo) {
            this.evtDispNo = evtDispNo;
        }

        public String getAtpBnr() {
            return atpBnr;
        }

        public void setAtpBnr(String atpBnr) {
            this.atpBnr = atpBnr;
        }

        public String getCtpBnr() {
            return ctpBnr;
        }

        public void setCtpBnr(String ctpBnr) {
            this.ctpBnr = ctpBnr;
        }

        public String getBtpBnr() {
            return btpBnr;
        }

        public void setBtpBnr(String btpBnr) {
            this.btpBnr = btpBnr;
        }

    }
}
