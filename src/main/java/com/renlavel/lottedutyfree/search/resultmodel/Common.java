/*
 * Gson model for the common block of a search result: per-category counts kept as strings, a total
 * count, and a nested list of recommended words. Each field is bound to its JSON key by
 * SerializedName. Expose marks fields for Gson instances that exclude fields without that
 * annotation. The accessors only read and write the fields.
 */
package com.renlavel.lottedutyfree.search.resultmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Common {

    /**
     * Counts are kept as the strings the JSON holds, so callers must parse them; a missing key
     * leaves the field null.
     */
    @SerializedName("Bcount")
    @Expose
    private String bcount;
    @SerializedName("CNcount")
    @Expose
    private String cNcount;
    @SerializedName("Ecount")
    @Expose
    private String ecount;
    @SerializedName("Fcount")
    @Expose
    private String fcount;
    @SerializedName("Gcount")
    @Expose
    private String gcount;
    @SerializedName("Rcount")
    @Expose
    private String rcount;
    /**
     * Null when the "RecomWords" key is absent.
     */
    @SerializedName("RecomWords")
    @Expose
    private RecomWords recomWords;
    @SerializedName("Tcount")
    @Expose
    private String tcount;
    @SerializedName("TotalCount")
    @Expose
    private String totalCount;

    public String getBcount() {
        return bcount;
    }

    public void setBcount(String bcount) {
        this.bcount = bcount;
    }

    public String getCNcount() {
        return cNcount;
    }

    public void setCNcount(String cNcount) {
        this.cNcount = cNcount;
    }

    public String getEcount() {
        return ecount;
    }

    public void setEcount(String ecount) {
        this.ecount = ecount;
    }

    public String getFcount() {
        return fcount;
    }

    public void setFcount(String fcount) {
        this.fcount = fcount;
    }

    public String getGcount() {
        return gcount;
    }

    public void setGcount(String gcount) {
        this.gcount = gcount;
    }

    public String getRcount() {
        return rcount;
    }

    public void setRcount(String rcount) {
        this.rcount = rcount;
    }

    public RecomWords getRecomWords() {
        return recomWords;
    }

    public void setRecomWords(RecomWords recomWords) {
        this.recomWords = recomWords;
    }

    public String getTcount() {
        return tcount;
    }

    public void setTcount(String tcount) {
        this.tcount = tcount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }


    /**
     * Wraps the "ReWord" array of recommended words.
     */
    public class RecomWords {

        @SerializedName("ReWord")
        @Expose
        private List<ReWord> reWord = null;

        public List<ReWord> getReWord() {
            return reWord;
        }

        public void setReWord(List<ReWord> reWord) {
            this.reWord = reWord;
        }


        /**
         * One recommended word, holding only its "Name" string.
         */
        public class ReWord {

            @SerializedName("Name")
            @Expose
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

        }
    }
}
