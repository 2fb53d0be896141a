/*
 * Code entry holding a group code, a code, their comGrpCdTrns and comCdTrns forms, a start-time
 * string and a checked flag. PriceList keeps a list of these entries for its price choices.
 */
package com.renlavel.lottedutyfree.search.detailsearch.model;

public class SearchResultFive {
    private String comGrpCd;
    private String comCd;
    private String comCdTrns;
    /**
     * Held as a raw String; no date parsing or validation happens here.
     */
    private String dtlAplyStrtDtime;
    private String comGrpCdTrns;
    private boolean isChecked;

    /**
     * The argument order differs from the field order: comCdTrns comes first and comCd fourth.
     * Because all five arguments are Strings, swapped arguments still compile, so follow this
     * signature carefully; isChecked starts as false.
     */
    public SearchResultFive(String comCdTrns, String comGrpCd, String dtlAplyStrtDtime, String comCd, String comGrpCdTrns) {
        this.comCd = comCd;
        this.comCdTrns = comCdTrns;
        this.dtlAplyStrtDtime = dtlAplyStrtDtime;
        this.comGrpCdTrns = comGrpCdTrns;
        this.comGrpCd = comGrpCd;
    }

    public String getComCdTrns() {
        return comCdTrns;
    }

    public void setComCdTrns(String comCdTrns) {
        this.comCdTrns = comCdTrns;
    }

    public String getComGrpCd() {
        return comGrpCd;
    }

    public void setComGrpCd(String comGrpCd) {
        this.comGrpCd = comGrpCd;
    }

    public String getDtlAplyStrtDtime() {
        return dtlAplyStrtDtime;
    }

    public void setDtlAplyStrtDtime(String dtlAplyStrtDtime) {
        this.dtlAplyStrtDtime = dtlAplyStrtDtime;
    }

    public String getComCd() {
        return comCd;
    }

    public void setComCd(String comCd) {
        this.comCd = comCd;
    }

    public String getComGrpCdTrns() {
        return comGrpCdTrns;
    }

    public void setComGrpCdTrns(String comGrpCdTrns) {
        this.comGrpCdTrns = comGrpCdTrns;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
