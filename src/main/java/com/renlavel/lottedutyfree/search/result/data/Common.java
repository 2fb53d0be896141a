/*
 * Holds the summary block of a search response as read by Gson: capitalized JSON keys such as
 * "TotalCount" and "CNcount" map onto lower-case fields. It also holds a nested RecomWords wrapper
 * whose ReWord list carries suggested words, each exposed only through its name. The class
 * converts nothing, so callers parse the counts and null-check every level themselves.
 */
package com.renlavel.lottedutyfree.search.result.data;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Common {

    /**
     * Every count is stored as a String, so a caller has to parse it, and a missing or non-numeric
     * value then needs handling; "12" becomes 12 only after Integer.parseInt.
     */
    @Expose
    @SerializedName("TotalCount")
    private String totalCount;
    @Expose
    @SerializedName("Rcount")
    private String rcount;
    @Expose
    @SerializedName("Ecount")
    private String ecount;
    @Expose
    @SerializedName("SpellWord")
    private String spellWord;
    @Expose
    @SerializedName("Bcount")
    private String bcount;
    @Expose
    @SerializedName("Fcount")
    private String fcount;
    @Expose
    @SerializedName("Gcount")
    private String gcount;
    @Expose
    @SerializedName("CNcount")
    private String cNcount;
    @Expose
    @SerializedName("Tcount")
    private String tcount;
    @Expose
    @SerializedName("RecomWords")
    private RecomWords recomWords;

    public String getBcount() {
        return bcount;
    }

    public String getCNcount() {
        return cNcount;
    }

    public String getEcount() {
        return ecount;
    }

    public String getFcount() {
        return fcount;
    }

    public String getGcount() {
        return gcount;
    }

    public String getRcount() {
        return rcount;
    }

    public RecomWords getRecomWords() {
        return recomWords;
    }

    public String getSpellWord() {
        return spellWord;
    }

    public String getTcount() {
        return tcount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setBcount(String bcount) {
        this.bcount = bcount;
    }

    public void setCNcount(String cNcount) {
        this.cNcount = cNcount;
    }

    public void setEcount(String ecount) {
        this.ecount = ecount;
    }

    public void setFcount(String fcount) {
        this.fcount = fcount;
    }

    public void setGcount(String gcount) {
        this.gcount = gcount;
    }

    public void setRcount(String rcount) {
        this.rcount = rcount;
    }

    public void setRecomWords(RecomWords recomWords) {
        this.recomWords = recomWords;
    }

    public void setSpellWord(String spellWord) {
        this.spellWord = spellWord;
    }

    public void setTcount(String tcount) {
        this.tcount = tcount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * A non-static inner class, so building one outside Gson needs an enclosing Common instance,
     * as in common.new RecomWords().
     */
    public class RecomWords {

        /**
         * Stays null when the "ReWord" key is absent; callers check for null before iterating.
         */
        @Expose
        @SerializedName("ReWord")
        private List<ReWord> reWord = null;

        public List<ReWord> getReWord() {
            return reWord;
        }

        public void setReWord(List<ReWord> reWord) {
            this.reWord = reWord;
        }

        /**
         * Also non-static, so it is tied to an enclosing RecomWords instance; each element holds
         * only the word's "Name".
         */
        public class ReWord {

            @Expose
            @SerializedName("Name")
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
